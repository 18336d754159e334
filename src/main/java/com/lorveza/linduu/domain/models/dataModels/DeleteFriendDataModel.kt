/*
 * Holds the userId to remove, with webp defaulting to true and position to -1.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class DeleteFriendDataModel(
    @SerializedName("userId")
    val userId: Int,
    @SerializedName("webp")
    val webp: Boolean? = true,
    val position: Int = -1
)
