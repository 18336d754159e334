/*
 * Request for a social login; every field is a nullable var, so callers can fill fields in after
 * construction, and deviceOs is sent under key "os".
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so it has no generated equals or copy.
 */
class SocialLoginDataModel(
    @SerializedName("c4fId") var c4fId: String? = null,
    @SerializedName("os") var deviceOs: String? = "android",
    @SerializedName("deviceId") var deviceId: String? = null,
    @SerializedName("webp") var webp: Boolean? = true,
    @SerializedName("username") var username: String? = null,
    @SerializedName("token") var token: String? = null,
    @SerializedName("provider") var provider: String? = null
)
