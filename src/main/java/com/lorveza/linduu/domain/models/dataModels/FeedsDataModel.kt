/*
 * Feed paging request: type, from and to default to empty strings, page may be null, and webp is a
 * non-null Boolean defaulting to true.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class FeedsDataModel(
    @SerializedName("type")
    val type: String? = "",
    @SerializedName("from")
    val from: String? = "",
    @SerializedName("to")
    val to: String? = "",
    @SerializedName("page")
    val page: Int?,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("webp")
    val webp: Boolean = true
)
