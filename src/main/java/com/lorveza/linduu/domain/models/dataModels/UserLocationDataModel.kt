package com.lorveza.linduu.domain.models.dataModels

/**
 * Both fields default to null, so a default instance reports isEmpty() as true.
 */
data class UserLocationDataModel(
    val countryName: String? = null,
    val postCode: String? = null
) {
    // True as soon as either the country or the post code is missing
    fun isEmpty(): Boolean {
        return countryName.isNullOrEmpty() || postCode.isNullOrEmpty()
    }
}
