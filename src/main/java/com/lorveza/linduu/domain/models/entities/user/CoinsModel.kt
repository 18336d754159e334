/*
 * Wraps a coin balance from the JSON key "coins" and makes it Parcelable. The parcel holds exactly
 * one int, written by writeToParcel and read back by CREATOR from the same position.
 */
package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CoinsModel(
    @SerializedName("coins") val coins: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(coins)
    }

    companion object CREATOR : Parcelable.Creator<CoinsModel> {
        override fun createFromParcel(parcel: Parcel): CoinsModel {
            return CoinsModel(
                coins = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<CoinsModel?> {
            return arrayOfNulls(size)
        }

    }


}
