/*
 * Holds poke, message and friendship costs plus message length and free pokes per day, taken from
 * JSON and passed as a Parcelable. It has ChatConfigModel's counts but no key or support, and its
 * parcel order differs, with pokeCost first. Reading one class's parcel with the other's CREATOR
 * would assign values to the wrong properties.
 */
package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Config(
    @SerializedName("poke_cost") val pokeCost: Int,
    @SerializedName("message_cost") val messageCost: Int,
    @SerializedName("message_length") val messageLength: Int,
    @SerializedName("friendship_cost") val friendshipCost: Int,
    @SerializedName("poke_free_per_day") val pokeFreePerDay: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This write order is the contract with createFromParcel below, where each readInt takes
        // the next slot.
        dest.writeInt(pokeCost)
        dest.writeInt(messageCost)
        dest.writeInt(messageLength)
        dest.writeInt(friendshipCost)
        dest.writeInt(pokeFreePerDay)
    }

    companion object CREATOR : Parcelable.Creator<Config> {
        override fun createFromParcel(parcel: Parcel): Config {
            // Named arguments still evaluate left to right as written, so the order of these
            // lines, not the constructor's parameter order, decides which slot each property
            // reads.
            return Config(
                pokeCost = parcel.readInt(),
                messageCost = parcel.readInt(),
                messageLength = parcel.readInt(),
                friendshipCost = parcel.readInt(),
                pokeFreePerDay = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Config?> {
            return arrayOfNulls(size)
        }

    }


}
