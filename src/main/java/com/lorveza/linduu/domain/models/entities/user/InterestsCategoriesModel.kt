/*
 * Carries an interest category's label, text and icon from JSON and makes it Parcelable. The
 * parcel constructor and writeToParcel must keep the same order for the three strings, because
 * values are read back by position, not by name.
 */
package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InterestsCategoriesModel(
    @SerializedName("label") val label: String,
    @SerializedName("text")  val text: String,
    @SerializedName("icon")  val icon: String
) : Parcelable {
    /**
     * Each readString is forced to non-null with !!, so a parcel holding a null string throws
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(text)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InterestsCategoriesModel> {
        override fun createFromParcel(parcel: Parcel): InterestsCategoriesModel {
            return InterestsCategoriesModel(parcel)
        }

        override fun newArray(size: Int): Array<InterestsCategoriesModel?> {
            return arrayOfNulls(size)
        }
    }
}
