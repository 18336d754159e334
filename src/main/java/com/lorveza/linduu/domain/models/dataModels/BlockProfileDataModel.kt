/*
 * Holds a user id for Gson serialization, with webp defaulting to false and position to -1.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class BlockProfileDataModel(
    @SerializedName("userId")
    val userId: Int,
    @SerializedName("webp")
    val webp: Boolean? = false,
    val position: Int = -1
)
