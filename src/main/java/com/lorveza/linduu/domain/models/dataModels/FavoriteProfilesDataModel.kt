/*
 * Paging request body: page may be null, limit is required, and webp defaults to true.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class FavoriteProfilesDataModel(
    @SerializedName("page")
    val page: Int?,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("webp")
    val webp: Boolean? = true
)
