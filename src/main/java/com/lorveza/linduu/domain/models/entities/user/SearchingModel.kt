package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Same shape as MaritalStatusModel.
 */
@Parcelize
data class SearchingModel(@SerializedName("label") val label: String,
                          @SerializedName("text") val text: String,
                          var isChecked: Boolean
): Parcelable
