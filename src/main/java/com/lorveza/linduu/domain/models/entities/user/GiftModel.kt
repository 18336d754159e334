/*
 * Describes a gift as Gson maps it from JSON, including its category list, and parcels it flat.
 * The scalar fields are written first in declaration order, then the category count, then each
 * category's values in list order. GiftBundleModel embeds this whole layout in its own parcel.
 */
package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GiftModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("cost")
    val cost: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("status")
    val status : String,
    @SerializedName("description")
    val description: String,
    @SerializedName("tm")
    val tm: String,
    @SerializedName("categories")
    val categories: List<GiftCategoriesModel>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.run {
            writeInt(id)
            writeString(name)
            writeInt(cost)
            writeString( image)
            writeString(status)
            writeString(description)
            writeString(tm)
            // The count tells the reader how many categories to rebuild. For two categories the
            // parcel holds 2 followed by two runs of six values, and an empty list writes only 0.
            writeInt(categories.size)
            categories.forEach {
                it.writeToParcel(this, 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GiftModel> {
        override fun createFromParcel(p0: Parcel): GiftModel = p0.run {
            GiftModel(
                id = readInt(),
                name = readString()!!,
                cost = readInt(),
                image = readString()!!,
                status = readString()!!,
                description = readString()!!,
                tm = readString()!!,
                categories = MutableList(readInt()){
                    // MutableList calls this once per index, in order, so each call consumes the
                    // next category's values.
                    GiftCategoriesModel.CREATOR.createFromParcel(this)
                }
            )
        }

        override fun newArray(p0: Int): Array<GiftModel?> = arrayOfNulls(p0)

    }
}
