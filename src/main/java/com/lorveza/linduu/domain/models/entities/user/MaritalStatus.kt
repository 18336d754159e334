/*
 * Pairs a label and text, both read by Gson, with a mutable checked flag, and is made Parcelable
 * via @Parcelize.
 */
package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MaritalStatus(@SerializedName("label") val label: String,
                         @SerializedName("text") val text: String,
                         var isChecked: Boolean) : Parcelable
