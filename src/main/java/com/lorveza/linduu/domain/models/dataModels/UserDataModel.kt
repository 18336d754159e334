/*
 * Describes a user by id, name, list position and a shake flag, and implements Parcelable by hand
 * so an instance can be written to a Parcel and rebuilt from it; position defaults to -1 and shake
 * to false.
 */
package com.lorveza.linduu.domain.models.dataModels

import android.os.Parcel
import android.os.Parcelable

data class UserDataModel(
    val userId: Int,
    val userName: String = "",
    val position: Int = -1,
    val shake: Boolean = false
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel, and the Boolean goes out as
     * the Int 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(userName)
        parcel.writeInt(position)
        parcel.writeInt(if (shake) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserDataModel> {
        override fun createFromParcel(parcel: Parcel): UserDataModel {
            // Reads the fields back in write order, and any non-zero int restores shake as true.
            return UserDataModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
