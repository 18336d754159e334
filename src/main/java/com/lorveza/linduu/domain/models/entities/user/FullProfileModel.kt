/*
 * Extends ProfileModel with profile fields that Gson fills from the named JSON keys, and makes the
 * type Parcelable. A Parcel carries no field data for it: writeToParcel writes one int, and
 * createFromParcel turns any nonzero int into a newly built instance with default fields.
 */
package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class FullProfileModel : ProfileModel(), Parcelable {
    @SerializedName("flirttext") var flirttext : String? = null
    @SerializedName("searching")
    var searching : MaritalStatus? = null
    @SerializedName("maritalStatus")
    var maritalStatus : MaritalStatus? = null
    @SerializedName("images")
    var images : List<ImagesItem>? = null
    @SerializedName("interests")
    var interests: List<InterestItem>? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        // Only a presence marker is written; the fields are not parcelled
        p0.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<FullProfileModel> {
        override fun createFromParcel(parcel: Parcel): FullProfileModel? {
            // A nonzero marker, such as the 1 written above, gives a fresh instance; a zero marker
            // gives null.
            return parcel.readInt().takeIf {it != 0}?.let { FullProfileModel()}
        }

        override fun newArray(size: Int): Array<FullProfileModel?> {
            return arrayOfNulls(size)
        }
    }


    }
