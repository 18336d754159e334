/*
 * Gson body for a visit; userId serializes under the lowercase key "userid", and webp defaults to
 * true.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class AddVisitDataModel(
    @SerializedName("userid")
    val userId: Int,
    @SerializedName("webp")
    val webp: Boolean? = true
)
