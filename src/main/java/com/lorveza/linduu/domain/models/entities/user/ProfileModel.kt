/*
 * Adds Gson-mapped relation and profile fields on top of BaseUserModel and stays open for
 * subclasses. Absent booleans keep false, while isBlocked stays null.
 */
package com.lorveza.linduu.domain.models.entities.user

import com.google.gson.annotations.SerializedName

open class ProfileModel: BaseUserModel() {
    @SerializedName("is_favorite") var isFavorite: Boolean = false
    @SerializedName("is_friend") var isFriend: Boolean = false
    @SerializedName("friendship_state") var friendshipState:String? = null
    @SerializedName("image") var image: String? = null
    @SerializedName("support") var support: Boolean = false
    @SerializedName("is_blocked") var isBlocked: Boolean? = null
    @SerializedName("status") var status: String? = null
}
