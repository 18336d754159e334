package com.lorveza.linduu.domain.models.entities.user

import com.google.gson.annotations.SerializedName

/**
 * A row of search_countries; same shape as AvailableCountriesModel, code is the key.
 */
data class SearchCountriesModel(
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
    @SerializedName("postcodes") val postcodes: List<String>
)
