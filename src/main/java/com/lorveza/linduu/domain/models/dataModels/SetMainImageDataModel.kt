/*
 * Request naming an image by id to set as main; webp defaults to true.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class SetMainImageDataModel(
    @SerializedName("imageId") val imageId: Int,
    @SerializedName("webp") val webp: Boolean? = true,
)
