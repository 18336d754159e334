/*
 * Bundles a user id, type and user name with a GiftCategoriesModel for a Parcel. Unlike in
 * GiftBundleModel, the nested model comes last, after userName, and createFromParcel reads it at
 * that same position.
 */
package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcel
import android.os.Parcelable

data class GiftCategoriesBundleModel(
    val userId: Int,
    val type: String,
    val userName:String,
    val model: GiftCategoriesModel
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.run {
            writeInt(userId)
            writeString(type)
            writeString(userName)
            // The category's six values follow userName directly with no marker, so any change to
            // this order needs the same change in createFromParcel.
            model.writeToParcel(this, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<GiftCategoriesBundleModel> {
        override fun createFromParcel(p0: Parcel): GiftCategoriesBundleModel = p0.run {
            GiftCategoriesBundleModel(
                userId = readInt(),
                type = readString()!!,
                userName = readString()!!,
                model = GiftCategoriesModel.CREATOR.createFromParcel(this)
            )
        }

        override fun newArray(p0: Int): Array<GiftCategoriesBundleModel?> = arrayOfNulls(p0)

    }
}
