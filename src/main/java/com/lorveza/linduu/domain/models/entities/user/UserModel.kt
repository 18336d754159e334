package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson

/**
 * The signed-in user, the single row of the user table. It travels through a Parcel as its JSON.
 */
class UserModel(
    val unreadCounts: UnreadCounts?,
    val birthdate: String?,
    val email: String?,
    val settings: List<Int>?,
    val supportUserId: Int?,
    val freePokes: Int?,
    val coins: Int?,
    val isNew: Boolean?,
    val fbid: String?,
    val config: Config?,
    val hash: String?
) : FullProfileModel() {

    /**
     * A profile is complete once gender and birth date are set (Auth.completeProfile sets both).
     */
    fun isNotEmpty() = !gender.isNullOrEmpty() && !birthdate.isNullOrEmpty()

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(Gson().toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<UserModel> {
        override fun createFromParcel(parcel: Parcel): UserModel =
            Gson().fromJson(parcel.readString(), UserModel::class.java)

        override fun newArray(size: Int): Array<UserModel?> = arrayOfNulls(size)
    }
}
