/*
 * Request body naming a provider, with country defaulting to "de" when the caller omits it.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class GetOffersDataModel(
    @SerializedName("provider")
    val provider: String,
    @SerializedName("country")
    val country: String? = "de",
)
