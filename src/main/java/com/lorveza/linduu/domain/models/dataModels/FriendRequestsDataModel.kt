/*
 * Paging request where page may be null and webp defaults to false, not true.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class FriendRequestsDataModel(
    @SerializedName("page")
    val page: Int?,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("webp")
    val webp: Boolean? = false
)
