/*
 * Request naming an image by id to mark private; webp defaults to true.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class SetPrivateImageDataModel(
    @SerializedName("imageId") val imageId: Int,
    @SerializedName("webp") val webp: Boolean? = true
)
