/*
 * Carries chat costs and limits, read from JSON and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must agree field for field. Both walk the
 * same sequence of ints: key as a flagged optional, support as 0 or 1, then the five counts.
 * Adding or reordering a property means changing both methods together.
 */
package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChatConfigModel(
    val key: Int? = null,
    @SerializedName("support") val support: Boolean,
    @SerializedName("message_cost") val messageCost: Int,
    @SerializedName("message_length") val messageLength: Int,
    @SerializedName("friendship_cost") val friendshipCost: Int,
    @SerializedName("poke_cost") val pokeCost: Int,
    @SerializedName("poke_free_per_day") val pokeFreePerDay: Int

) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag followed by the value, or a single 0 when absent
        if (key != null) {
            dest.writeInt(1)
            dest.writeInt(key)
        } else {
            dest.writeInt(0)
        }
        // The Boolean travels as an int; the reader treats any nonzero value as true.
        dest.writeInt(if (support) 1 else 0)
        dest.writeInt(messageCost)
        dest.writeInt(messageLength)
        dest.writeInt(friendshipCost)
        dest.writeInt(pokeCost)
        dest.writeInt(pokeFreePerDay)
    }

    companion object CREATOR : Parcelable.Creator<ChatConfigModel> {
        override fun createFromParcel(parcel: Parcel): ChatConfigModel {
            // Arguments are evaluated in the order written, which matches the write order. For
            // key, the first readInt is the flag, and a second int is consumed only when the flag
            // is nonzero. An absent key therefore takes one slot and a present key takes two.
            return ChatConfigModel(
                key = if (parcel.readInt() != 0) parcel.readInt() else null,
                support = parcel.readInt() != 0,
                messageCost = parcel.readInt(),
                messageLength = parcel.readInt(),
                friendshipCost = parcel.readInt(),
                pokeCost = parcel.readInt(),
                pokeFreePerDay = parcel.readInt()
            )
        }

        /**
         * The array starts filled with nulls for the framework to populate.
         */
        override fun newArray(size: Int): Array<ChatConfigModel?> {
            return arrayOfNulls(size)
        }

    }


}
