/*
 * Friends paging request; like FriendRequestsDataModel, webp defaults to false when not given.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class FriendsDataModel(
    @SerializedName("page")
    val page: Int?,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("webp")
    val webp: Boolean? = false
)
