/*
 * Bundles a username-search flag, an optional username and a FilterModel so they can pass through
 * an Android Parcel; the Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, so both must change together.
 */
package com.lorveza.linduu.domain.models.dataModels

import android.os.Parcel
import android.os.Parcelable

import com.lorveza.linduu.domain.models.entities.user.FilterModel

data class FilterDataModel(
    val isSearchingByUserName: Boolean,
    val userName: String?,
    val model: FilterModel
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        FilterModel.CREATOR.createFromParcel(parcel) as FilterModel
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSearchingByUserName) 1 else 0)
        parcel.writeString(userName)
        model.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterDataModel> {
        override fun createFromParcel(parcel: Parcel): FilterDataModel {
            return FilterDataModel(parcel)
        }

        override fun newArray(size: Int): Array<FilterDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
