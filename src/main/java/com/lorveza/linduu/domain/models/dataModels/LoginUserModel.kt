/*
 * Mutable login request: username, hash and webp must be passed, while key, latitude and longitude
 * default to null.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

class LoginUserModel(
    val key: Int? = null,
    @SerializedName("username")
    var username: String?,
    @SerializedName("hash")
    var hash: String?,
    @SerializedName("webp")
    var webp: Boolean?,
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null
)
