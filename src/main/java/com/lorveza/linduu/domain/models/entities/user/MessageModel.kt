/*
 * Holds one message parsed by Gson, in which only coins and gift may be null.
 */
package com.lorveza.linduu.domain.models.entities.user

import com.google.gson.annotations.SerializedName

/**
 * ismy stays an Int, read and ts stay raw strings, and gift nests a MessageGiftModel object;
 * unlike that gift model, this class is not Parcelable.
 */
data class MessageModel(@SerializedName("id") val id: Int,
                        @SerializedName("coins") val coins: Int?,
                        @SerializedName("userid") val userId: Int,
                        @SerializedName("username") val username: String,
                        @SerializedName("ismy") val isMy: Int,
                        @SerializedName("text") val text: String,
                        @SerializedName("read") val read: String,
                        @SerializedName("ts") val ts: String,
                        @SerializedName("type") val type: String,
                        @SerializedName("gift") val gift: MessageGiftModel?)
