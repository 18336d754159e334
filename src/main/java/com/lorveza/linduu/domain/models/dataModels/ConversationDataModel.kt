/*
 * Paging fields for Gson: page and limit are required, and webp defaults to true.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

/**
 * Both message ids default to -1 when not supplied.
 */
data class ConversationDataModel(
    @SerializedName("messageId")
    val messageId: Int = -1,
    @SerializedName("messageId2")
    val messageId2: Int = -1,
    @SerializedName("page")
    val page: Int,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("webp")
    val webp: Boolean? = true,
)
