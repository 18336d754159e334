/*
 * Holds a label and text mapped by Gson, plus a mutable isChecked flag that Gson matches by its
 * own field name.
 */
package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MaritalStatusModel(@SerializedName("label") val label: String,
                              @SerializedName("text") val text: String,
                              var isChecked: Boolean
): Parcelable
