/*
 * Mutable profile fields, each nullable, serialized by Gson under matching keys.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

/**
 * State, region and city default to empty strings, while country, postcode and both coordinates
 * default to null and webp to true; gender, birthdate and username have no default and must be
 * passed.
 */
data class CompleteProfileModel(
    @SerializedName("gender")
    var gender: String?,
    @SerializedName("birthdate")
    var birthdate: String?,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("state")
    var state: String? = "",
    @SerializedName("region")
    var region: String? = "",
    @SerializedName("city")
    var city: String? = "",
    @SerializedName("postcode")
    var postcode: String? = null,
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null,
    @SerializedName("webp")
    var webp: Boolean? = true,
    @SerializedName("username")
    var username: String?
)
