/*
 * Names, by numeric userId, the user whose friendship is rejected, and webp defaults to true.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class RejectFriendshipDataModel(
    @SerializedName("userId") val userId: Int,
    @SerializedName("webp") val webp: Boolean? = true
)
