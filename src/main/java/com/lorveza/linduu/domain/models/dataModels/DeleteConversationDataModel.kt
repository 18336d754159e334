/*
 * Holds a user id for Gson with webp defaulting to true; position has no annotation and defaults
 * to -1.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class DeleteConversationDataModel(
    @SerializedName("userId")
    val userId: Int,
    @SerializedName("webp")
    val webp: Boolean? = true,
    val position: Int = -1,
)
