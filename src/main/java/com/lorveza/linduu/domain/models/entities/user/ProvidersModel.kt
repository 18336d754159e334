/*
 * Describes one provider, with name, title and image from JSON plus a local iconRes, and passes it
 * through a Parcel in declaration order.
 */
package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * iconRes has no JSON key and is -1 unless a caller supplies it.
 */
data class ProvidersModel(
    @SerializedName("name") val name:String,
    @SerializedName("title") val title:String,
    @SerializedName("image") val image:String,
    val iconRes : Int = -1
):Parcelable{
    /**
     * Each !! throws NullPointerException if a null string sits at that position, for example when
     * the read order drifts from writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(image)
        // Written last to match the constructor's final readInt.
        parcel.writeInt(iconRes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProvidersModel> {
        override fun createFromParcel(parcel: Parcel): ProvidersModel {
            return ProvidersModel(parcel)
        }

        override fun newArray(size: Int): Array<ProvidersModel?> {
            return arrayOfNulls(size)
        }
    }
}
