/*
 * Request for a username search that Gson serializes under the annotated keys; it starts at page 0
 * with a limit of 100.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class SearchProfilesByUsernameDataModel(
    @SerializedName("username")
    val username: String, @SerializedName("page")
    val page: Int? = 0, @SerializedName("limit")
    val limit: Int = 100, @SerializedName("webp")
    val webp: Boolean? = true
)
