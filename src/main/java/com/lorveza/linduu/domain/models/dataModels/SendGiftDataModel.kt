/*
 * Request to send a gift; type and userName have no annotation, so Gson writes them under their
 * property names.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class SendGiftDataModel(
    @SerializedName("receiver") val receiver: Int,
    @SerializedName("giftId") val giftId: Int,
    @SerializedName("text") val text: String,
    val type: String,
    val userName: String
)
