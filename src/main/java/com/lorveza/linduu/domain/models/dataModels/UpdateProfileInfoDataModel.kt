/*
 * Carries profile fields for Gson to serialize under the JSON keys named in each annotation; only
 * flirtText is a var, so it can be changed after construction.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

/**
 * Every field but webp defaults to null; webp defaults to true.
 */
data class UpdateProfileInfoDataModel(
    @SerializedName("flirttext")
    var flirtText: String? = null,
    @SerializedName("searches")
    val searches: String? = null,
    @SerializedName("interests")
    val interests: String? = null,
    @SerializedName("birthdate")
    val birthDate: String? = null,
    @SerializedName("maritalStatus")
    val maritalStatus: String? = null,
    @SerializedName("searching")
    val searching: String? = null,
    @SerializedName("webp")
    val webp: Boolean? = true
)
