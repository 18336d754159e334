/*
 * Gson writes the Kotlin property userId under the JSON key id, next to the report message.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class ReportUserDataModel(
    @SerializedName("id") val userId: Int,
    @SerializedName("message") val message: String
)
