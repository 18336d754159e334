/*
 * Request to send a message; position has no annotation and defaults to -1.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class SendMessageDataModel(
    @SerializedName("receiver") val receiver: Int,
    @SerializedName("text") val text: String,
    val position: Int = -1
)
