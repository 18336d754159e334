/*
 * Describes one gift category as Gson maps it from JSON, and parcels it as six flat values: id,
 * name, tag, private flag, gift count and image, in that order. GiftModel and
 * GiftCategoriesBundleModel write these values inline into their own parcels, so this order is
 * also part of their layouts.
 */
package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GiftCategoriesModel(
    @SerializedName("category_id")
    val category_id: Int,
    @SerializedName("category")
    val category: String,
    @SerializedName("tag")
    val tag: String?,
    @SerializedName("private")
    val private: Int,
    @SerializedName("giftsCount")
    val giftCount : Int,
    @SerializedName("image")
    val image: String
    ): Parcelable
    {
        override fun describeContents(): Int = 0

        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.run {
                writeInt(category_id)
                writeString(category)
                writeString(tag)
                writeInt(private)
                writeInt(giftCount)
                writeString( image)
            }
        }

        companion object CREATOR : Parcelable.Creator<GiftCategoriesModel> {
            override fun createFromParcel(p0: Parcel): GiftCategoriesModel = p0.run {
                GiftCategoriesModel(
                    category_id = readInt(),
                    category = readString()!!,
                    tag = readString(),
                    private = readInt(),
                    giftCount = readInt(),
                    image = readString()!!,
                )
            }

            override fun newArray(p0: Int): Array<GiftCategoriesModel?> = arrayOfNulls(p0)

        }

    }
