/*
 * Paging fields for Gson: a nullable page, a required limit, and webp defaulting to true.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class BlockedUserProfilesDataModel(
    @SerializedName("page")
    val page: Int?,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("webp")
    val webp: Boolean? = true,
)
