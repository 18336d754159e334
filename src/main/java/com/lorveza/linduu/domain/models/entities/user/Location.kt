/*
 * Holds one place string that Gson reads from the "place" key, made Parcelable through @Parcelize.
 */
package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Location(
    @SerializedName("place") val place: String
): Parcelable
