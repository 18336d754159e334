/*
 * Gson request body naming a user by userId; position, default -1, has no SerializedName, so Gson
 * uses its field name.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class AcceptFriendshipDataModel(
    @SerializedName("userId")
    val userId: Int,
    @SerializedName("webp")
    val webp: Boolean? = true,
    val position: Int = -1
)
