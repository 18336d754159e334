/*
 * Carries a user id and name between Android components as a Parcelable, writing userId and then
 * userName.
 */
package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcel
import android.os.Parcelable

data class ReportUserModel(
    val userId: Int,
    val userName: String
): Parcelable {
    /**
     * Reads in the same order writeToParcel writes. The !! fails if the string slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(userName)
    }

    companion object CREATOR : Parcelable.Creator<ReportUserModel> {
        override fun createFromParcel(parcel: Parcel): ReportUserModel {
            return ReportUserModel(parcel)
        }

        override fun newArray(size: Int): Array<ReportUserModel?> {
            return arrayOfNulls(size)
        }
    }
}
