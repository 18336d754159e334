/*
 * Bundles an int type with a UserModel so the pair can be parcelled together. The type is written
 * first, followed by the UserModel's own fields inline with no presence flag.
 */
package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcel
import android.os.Parcelable

data class EditUserInfoModel (
    val type: Int,
    val userModel: UserModel
) : Parcelable {
    /**
     * Reads in write order, and always rebuilds a UserModel because no null marker exists.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        UserModel.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(type)
            userModel.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditUserInfoModel> {
        override fun createFromParcel(parcel: Parcel): EditUserInfoModel {
            return EditUserInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<EditUserInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
