/*
 * Describes one selectable interest that is parsed from JSON and can be passed between Android
 * components as a Parcelable. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and CREATOR gives that constructor to the framework.
 */
package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InterestItem(
    @SerializedName("id") val id: Int,
    @SerializedName("label") val label: String,
    @SerializedName("text") val text: String,
    @SerializedName("description") val description: String,
    var isChecked: Boolean = false
) : Parcelable {
    /**
     * Each !! throws if a string was written as null. isChecked is rebuilt from an int, and any
     * non-zero value means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(label)
        parcel.writeString(text)
        parcel.writeString(description)
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InterestItem> {
        override fun createFromParcel(parcel: Parcel): InterestItem = InterestItem(parcel)
        override fun newArray(size: Int): Array<InterestItem?> = arrayOfNulls(size)
    }
}
