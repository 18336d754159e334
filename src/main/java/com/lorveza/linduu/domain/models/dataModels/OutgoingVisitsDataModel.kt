/*
 * Gson carries the paging fields for the outgoing visits list under the JSON keys page, limit and
 * webp.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class OutgoingVisitsDataModel(
    //page
    @SerializedName("page") val page: Int?,
    @SerializedName("limit") val limit: Int,
    @SerializedName("webp") val webp: Boolean? = false
)
