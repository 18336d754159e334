/*
 * Paging request for incoming gifts: page may be null, limit is required, and webp defaults to
 * false.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class IncomingGiftsDataModel(
    @SerializedName("page")
    val page: Int?,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("webp")
    val webp: Boolean? = false
)
