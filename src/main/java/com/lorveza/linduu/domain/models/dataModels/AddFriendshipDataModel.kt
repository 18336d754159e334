/*
 * Gson request body carrying the target userId and a webp flag defaulting to true.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class AddFriendshipDataModel(
    @SerializedName("userId")
    val userId: Int,
    @SerializedName("webp")
    val webp: Boolean? = true
)
