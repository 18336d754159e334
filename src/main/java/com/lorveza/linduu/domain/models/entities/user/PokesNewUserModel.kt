/*
 * Holds one user entry as Gson maps it from JSON and carries it between Android components through
 * a hand-written Parcelable. A Parcel is read back by position, with no field names, so
 * writeToParcel and the Parcel constructor must keep exactly the same field order. Adding,
 * removing or reordering a property means changing both places. CREATOR rebuilds each instance
 * through that constructor.
 */
package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is nullable, so a JSON response that lacks any key still maps. The Parcel format
 * below must therefore carry the null case for every field type.
 */
data class PokesNewUserModel(
    @SerializedName("status")val status:String?,
    @SerializedName("is_favorite") val isFavorite: Boolean?,
    @SerializedName("is_friend") val isFriend: Boolean?,
    @SerializedName("friendship_state") val friendshipState:String?,
    @SerializedName("image") val image: String?,
    @SerializedName("support") val support: Boolean?,
    @SerializedName("is_blocked") val isBlocked: Boolean?,
    @SerializedName("userid") val userId: Int?,

    @SerializedName("username") val username: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("postcode") val postCode: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("countryName") val countryName: String?,
    @SerializedName("images_count") val imagesCount: Int?,
    @SerializedName("age") val age: Int?,
    @SerializedName("searches") val searches: String?,
    @SerializedName("theme") val theme: Theme?,
    @SerializedName("location") val location: Location?,
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt()!=0) parcel.readInt()!=0 else null,
        if (parcel.readInt()!=0) parcel.readInt()!=0 else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()!=0) parcel.readInt()!=0 else null,
        if (parcel.readInt()!=0) parcel.readInt()!=0 else null,
        if (parcel.readInt()!=0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()!=0) parcel.readInt() else null,
        if (parcel.readInt()!=0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt()!=0) parcelableCreator<Theme>().createFromParcel(parcel) as Theme else null,
        if (parcel.readInt()!=0) parcelableCreator<Location>().createFromParcel(parcel) as Location else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no presence flag, because Parcel.writeString records null itself and
        // readString returns it.
        parcel.writeString(status)
        // For example, true writes 1 then 1, false writes 1 then 0, and null writes only 0. The
        // reader skips the value read whenever the flag is 0.
        parcel.writeInt(if (isFavorite==null) 0 else 1)
        isFavorite?.let {
            parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (isFriend==null) 0 else 1)
        isFriend?.let {
            parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(friendshipState)
        parcel.writeString(image)
        parcel.writeInt(if (support==null) 0 else 1)
        support?.let {
            parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (isBlocked==null) 0 else 1)
        isBlocked?.let {
            parcel.writeInt(if (it) 1 else 0) }
        // The flag keeps a real userId of 0 distinct from a null one, since the id itself is
        // written raw after it.
        parcel.writeInt(if (userId==null) 0 else 1)
        userId?.let {
            parcel.writeInt(it) }
        parcel.writeString(username)
        parcel.writeString(gender)
        parcel.writeString(postCode)
        parcel.writeString(country)
        parcel.writeString(countryName)
        parcel.writeInt(if (imagesCount==null) 0 else 1)
        imagesCount?.let {
            parcel.writeInt(it) }
        parcel.writeInt(if (age==null) 0 else 1)
        age?.let {
            parcel.writeInt(it) }
        parcel.writeString(searches)
        parcel.writeInt(if (theme==null) 0 else 1)
        // Theme writes its own fields inline after the flag, and the constructor reads them back
        // with parcelableCreator. Whatever Theme writes here must be exactly what its creator
        // reads.
        theme?.writeToParcel(parcel, 0)
        parcel.writeInt(if (location==null) 0 else 1)
        // Location is the last field, so any new property must go below it in both methods to keep
        // the order aligned.
        location?.writeToParcel(parcel, 0)

    }

    /**
     * Returning 0 declares that no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android uses to rebuild this
     * type from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PokesNewUserModel> {
        override fun createFromParcel(parcel: Parcel): PokesNewUserModel {
            return PokesNewUserModel(parcel)
        }

        /**
         * Returns all-null slots for the framework to fill.
         */
        override fun newArray(size: Int): Array<PokesNewUserModel?> {
            return arrayOfNulls(size)
        }
    }


}
