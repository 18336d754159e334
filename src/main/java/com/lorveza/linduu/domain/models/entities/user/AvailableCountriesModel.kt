/*
 * Describes a country with its name, code and postcode list, filled from JSON by Gson and passed
 * between Android components through a Parcel. writeToParcel and createFromParcel handle the
 * fields in the same order: name, code, postcodes.
 */
package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AvailableCountriesModel(
    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("postcodes")
    val postcodes: List<String>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeStringList(postcodes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailableCountriesModel> {
        override fun createFromParcel(parcel: Parcel): AvailableCountriesModel {
            // The !! assertions throw a NullPointerException if the parcel yields a null string or
            // list, because all three properties are non-null.
            return AvailableCountriesModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<AvailableCountriesModel?> {
            return arrayOfNulls(size)
        }
    }
}
