/*
 * Holds search filter criteria under the SerializedName keys and passes them between Android
 * components as a Parcelable. The Parcel constructor mirrors writeToParcel field by field. Each
 * nullable Int or Boolean is stored as a 1/0 flag, and its value follows only when present.
 * defaultValues is a ready-made filter to start from.
 */
package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FilterModel(
    @SerializedName("userName")
    val userName: String? = null,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("ageFrom")
    val ageFrom: Int,
    @SerializedName("ageTo")
    val ageTo: Int,
    @SerializedName("postcode")
    val postCode: Int?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("online")
    val online: Boolean,
    @SerializedName("page")
    val page: Int? = 0,
    @SerializedName("limit")
    val limit : Int? = 10,

    @SerializedName("webp")
    val webp : Boolean? = true,

    @SerializedName("onlyFavorites")
    val onlyFavorites: Boolean? = false
) : Parcelable {

    /**
     * Each inline conditional reads the flag first. When the flag is 0, no value is read, so the
     * next field starts at the following int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(gender)
        parcel.writeInt(ageFrom)
        parcel.writeInt(ageTo)
        if (postCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(postCode)
        }
        parcel.writeString(country)
        // online is non-null, so it is one int with no presence flag.
        parcel.writeInt(if (online) 1 else 0)
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(page)
        }
        if (limit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(limit)
        }

        if (webp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (webp) 1 else 0)
        }

        if (onlyFavorites == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (onlyFavorites) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterModel> = object : Parcelable.Creator<FilterModel> {
            override fun createFromParcel(parcel: Parcel): FilterModel {
                return FilterModel(parcel)
            }

            override fun newArray(size: Int): Array<FilterModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * postCode is 0 here, not null, so parceling writes flag 1 followed by 0. userName keeps
         * its null default.
         */
        val defaultValues = FilterModel(
            gender = "b",
            ageFrom = 18,
            ageTo = 99,
            postCode = 0,
            country = "",
            online = true,
            page = 0,
            limit = 10,
            webp = true,
            onlyFavorites = false
        )
    }
}
