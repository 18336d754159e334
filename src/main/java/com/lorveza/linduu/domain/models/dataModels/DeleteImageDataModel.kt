/*
 * Carries the imageId for Gson serialization, with webp defaulting to true when omitted.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class DeleteImageDataModel(
    @SerializedName("imageId")
    val imageId: Int,
    @SerializedName("webp")
    val webp: Boolean? = true
)
