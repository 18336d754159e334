/*
 * Holds one feed entry that Gson maps through the SerializedName keys, and carries it between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel are a matched pair:
 * a Parcel stores no field names, so both must handle the same fields in the same order. Nullable
 * nested objects and nullable ints are preceded by a 1/0 presence flag. Nullable strings are
 * written directly because Parcel stores a null string itself. The CREATOR companion passes
 * incoming parcels to the Parcel constructor.
 */
package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class FeedsModel(
    @SerializedName("message_id") val messageId: Int,
    @SerializedName("ts") val ts: String,
    @SerializedName("type") val type: String,
    @SerializedName("description") val description: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("gift") val gift: GiftModel?,
    @SerializedName("image") val image: String,
    @SerializedName("userid") val userId: Int,
    @SerializedName("username") val userName: String,

    @SerializedName("gender") val gender: String?,
    @SerializedName("postcode") val postcode: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("countryName") val countryName: String?,
    @SerializedName("images_count") val imagesCount: Int?,
    @SerializedName("age") val age: Int?,
    @SerializedName("searches") val searches: String?,
    @SerializedName("theme") var theme: Theme?,
    @SerializedName("location") var location: Location? = null

) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them. Reordering either side shifts
     * every later read. The !! reads throw if a required string arrives as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) {
            GiftModel.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        },
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // Theme and Location are read through the reified parcelableCreator lookup instead of
            // a named CREATOR reference.
            parcelableCreator<Theme>().createFromParcel(parcel) as Theme
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcelableCreator<Location>().createFromParcel(parcel) as Location
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(messageId)
        parcel.writeString(ts)
        parcel.writeString(type)
        parcel.writeString(description)
        parcel.writeString(icon)

        if (gift != null) {
            parcel.writeInt(1)
            gift.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(image)
        parcel.writeInt(userId)
        parcel.writeString(userName)
        parcel.writeString(gender)
        parcel.writeString(postcode)
        parcel.writeString(country)
        parcel.writeString(countryName)

        if (imagesCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(imagesCount)
        } else {
            parcel.writeInt(0)
        }

        if (age != null) {
            parcel.writeInt(1)
            parcel.writeInt(age)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(searches)

        // theme and location are var properties, so each is copied into a local to allow the smart
        // cast to a non-null type before writeToParcel is called on it.
        val theme = this.theme
        if (theme != null) {
            parcel.writeInt(1)
            theme.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        val location = this.location
        if (location != null) {
            parcel.writeInt(1)
            location.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives FeedsModel the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<FeedsModel> {
        override fun createFromParcel(parcel: Parcel): FeedsModel {
            return FeedsModel(parcel)
        }

        override fun newArray(size: Int): Array<FeedsModel?> {
            return arrayOfNulls(size)
        }
    }

}
