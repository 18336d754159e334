/*
 * Pairs an int type with an InterestsCategoriesModel so both can be parcelled together. The int
 * goes first, then the nested model's own fields, and the constructor reads them back in that same
 * order.
 */
package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcel
import android.os.Parcelable

data class InterestsCategoryUserModel(
    val type: Int,
    val model: InterestsCategoriesModel
): Parcelable {
    /**
     * The nested model is read through its CREATOR directly, so it takes the next three strings
     * from this same parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        InterestsCategoriesModel.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        model.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InterestsCategoryUserModel> {
        override fun createFromParcel(parcel: Parcel): InterestsCategoryUserModel {
            return InterestsCategoryUserModel(parcel)
        }

        override fun newArray(size: Int): Array<InterestsCategoryUserModel?> {
            return arrayOfNulls(size)
        }
    }
}
