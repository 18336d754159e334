/*
 * Describes a gift attached to a message, parsed by Gson and made Parcelable via @Parcelize.
 */
package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The JSON key "gift_image" maps to the property image, and every other key matches its property
 * name.
 */
@Parcelize
data class MessageGiftModel(@SerializedName("id") val id: Int,
                            @SerializedName("name") val name: String,
                            @SerializedName("gift_image") val image: String,
                            @SerializedName("tm") val tm: String,
                            @SerializedName("message") val message: String) : Parcelable
