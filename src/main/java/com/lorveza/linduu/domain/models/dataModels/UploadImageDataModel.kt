/*
 * Pairs an image string with a webp flag, which defaults to true, for Gson.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class UploadImageDataModel(
    @SerializedName("image")
    val image: String?,
    @SerializedName("webp")
    val webp: Boolean? = true
)
