/*
 * Gson carries the paging fields for the outgoing gifts list under the JSON keys page, limit and
 * webp.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

/**
 * Only limit must be given; page may be null, and webp is false unless the caller sets it.
 */
data class OutgoingGiftsDataModel(
    //page
    @SerializedName("page") val page: Int?,
    @SerializedName("limit") val limit: Int,
    @SerializedName("webp") val webp: Boolean? = false
)
