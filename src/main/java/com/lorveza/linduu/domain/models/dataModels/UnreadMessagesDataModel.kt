/*
 * Unread message count for one user that can be passed in an Android Parcel; writeToParcel and
 * createFromParcel must keep the same field order, userId then count.
 */
package com.lorveza.linduu.domain.models.dataModels

import android.os.Parcel
import android.os.Parcelable

data class UnreadMessagesDataModel(
    val userId: Int,
    val count: Int
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * It must be named CREATOR for Android to find it; newArray gives a null-filled array that the
     * system fills.
     */
    companion object CREATOR : Parcelable.Creator<UnreadMessagesDataModel> {
        override fun createFromParcel(parcel: Parcel): UnreadMessagesDataModel {
            return UnreadMessagesDataModel(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<UnreadMessagesDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
