/*
 * Message-query request where profileId is the only required argument; both message ids default to
 * -1 and limit defaults to 500.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class MessagesDataModel(
    @SerializedName("smallMessageId")
    val smallMessageId: Int = -1,
    @SerializedName("profileId")
    val profileId: Int,
    @SerializedName("messageId")
    val messageId: Int = -1,
    @SerializedName("limit")
    val limit: Int? = 500
)
