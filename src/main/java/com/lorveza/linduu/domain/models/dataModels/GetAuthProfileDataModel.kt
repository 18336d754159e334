/*
 * Request body with one required webp flag, serialized by Gson as webp.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class GetAuthProfileDataModel(
    @SerializedName("webp")
    val webp: Boolean
)
