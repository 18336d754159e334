/*
 * Request body with one type field, which defaults to "android".
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class GetProvidersDataModel(
    @SerializedName("type")
    val type: String = "android"
)
