/*
 * Carries a user id, a type and a user name through a Parcel, writing the three values in
 * declaration order and reading them back in that same order.
 */
package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcel
import android.os.Parcelable

data class GiftBundleDataModel(
    val userId: Int,
    val type: String,
    val userName: String = ""
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.run {
            writeInt(userId)
            writeString(type)
            writeString(userName)
        }
    }

    companion object CREATOR: Parcelable.Creator<GiftBundleDataModel> {
        /**
         * The non-null assertions hold because writeToParcel only writes the non-null type and
         * userName; a null string at either position would throw here.
         */
        override fun createFromParcel(p0: Parcel): GiftBundleDataModel = p0.run {
            GiftBundleDataModel(
                userId = readInt(),
                type = readString()!!,
                userName = readString()!!
            )
        }

        override fun newArray(p0: Int): Array<GiftBundleDataModel?> = arrayOfNulls(p0)

    }
}
