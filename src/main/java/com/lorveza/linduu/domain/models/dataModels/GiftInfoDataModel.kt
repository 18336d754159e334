/*
 * Gift details are passed between Android components as a Parcelable. writeToParcel flattens the
 * six fields in declaration order. Creator rebuilds an instance by reading the fields back in that
 * same order, and the framework finds Creator through the static CREATOR field.
 */
package com.lorveza.linduu.domain.models.dataModels

import android.os.Parcel
import android.os.Parcelable

data class GiftInfoDataModel(
    val id: Int,
    val title: String,
    val cost: Int,
    val imageUrl: String? = null,
    val userId: Int = -1,
    val message: String? = null
) : Parcelable {

    /**
     * The reads in createFromParcel must follow this exact write order: id, title, cost, imageUrl,
     * userId, message. Reordering either side shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeInt(cost)
        parcel.writeString(imageUrl)
        parcel.writeInt(userId)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GiftInfoDataModel> {
        override fun createFromParcel(parcel: Parcel): GiftInfoDataModel {
            // Because title is read with !!, a parcel holding a null title throws
            // NullPointerException here.
            return GiftInfoDataModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GiftInfoDataModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftInfoDataModel> = Creator()
    }
}
