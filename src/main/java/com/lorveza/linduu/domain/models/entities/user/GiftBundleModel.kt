/*
 * Bundles a user id, type and user name with a GiftModel for passing through a Parcel. The gift is
 * written inline between type and userName, so userName is written and read only after every gift
 * field, including its category list.
 */
package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcel
import android.os.Parcelable

data class GiftBundleModel(
    val userId: Int,
    val type: String,
    val model: GiftModel ,
    val userName:String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.run {
            writeInt(userId)
            writeString(type)
            // No type marker is written for the gift, so the reader must call GiftModel.CREATOR at
            // exactly this position.
            model.writeToParcel(this, 0)
            writeString(userName)
        }
    }

    companion object CREATOR : Parcelable.Creator<GiftBundleModel> {
        override fun createFromParcel(p0: Parcel): GiftBundleModel = p0.run {
            GiftBundleModel(
                userId = readInt(),
                type = readString()!!,
                model = GiftModel.CREATOR.createFromParcel(this),
                userName = readString()!!
            )
        }

        override fun newArray(p0: Int): Array<GiftBundleModel?> = arrayOfNulls(p0)

    }
}
