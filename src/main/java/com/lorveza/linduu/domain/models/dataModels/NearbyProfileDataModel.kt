/*
 * Gson carries a page number, page size and webp flag for nearby profiles under the JSON keys
 * page, limit and webp.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

/**
 * Only limit must be given; page may be null, and webp is true unless the caller passes another
 * value.
 */
data class NearbyProfileDataModel(

    //page
    @SerializedName("page") val page: Int?,
    @SerializedName("limit") val limit: Int,
    @SerializedName("webp") val webp: Boolean? = true
)
