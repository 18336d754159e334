/*
 * Request to register a push token; deviceOs is written under key "os" and defaults to "android",
 * and version defaults to 33.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class SetPushDeviceTokenDataModel(
    @SerializedName("token") val token: String,
    @SerializedName("os") val deviceOs: String? = "android",
    @SerializedName("version") val version: Int? = 33
)
