/*
 * Holds the details gathered for user registration and lets Android pass them between components
 * through a Parcel. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel
 * reads them back in that same order.
 */
package com.lorveza.linduu.domain.models.dataModels

import android.os.Parcel
import android.os.Parcelable

data class UserRegistrationDataModel(
    val token: String? = null,
    val email: String? = null,
    val password: String? = null,
    var userName: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(userName)
        // A present coordinate is written as a flag of 1 followed by the double, while null is
        // written as a single 0; for example, a null latitude adds only one int to the parcel.
        latitude?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }
        longitude?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserRegistrationDataModel> {
        override fun createFromParcel(parcel: Parcel): UserRegistrationDataModel {
            // The reader must match the write order exactly: four strings, then a flag and
            // optional double for latitude, then the same for longitude; a mismatch shifts every
            // later field.
            return UserRegistrationDataModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<UserRegistrationDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
