/*
 * Holds one friend entry decoded from JSON by Gson. Each property takes the value of the key named
 * in its SerializedName annotation, so Kotlin names can differ from wire names: "userid" fills
 * userId and "images_count" fills imagesCount. As a data class, its equality, hashCode and copy
 * cover all eighteen properties.
 */
package com.lorveza.linduu.domain.models.entities.user

import com.google.gson.annotations.SerializedName

/**
 * Only age has a default (null), so Kotlin callers may leave it out; every other property must be
 * passed.
 */
data class FriendModel(
    @SerializedName("status")
    var status: String?,
    @SerializedName("is_favorite")
    var isFavorite: Boolean,
    @SerializedName("is_friend")
    var isFriend: Boolean,
    @SerializedName("friendship_state")
    var friendshipState: String?,
    @SerializedName("image")
    var image: String?,
    @SerializedName("support")
    var support: Boolean?,
    @SerializedName("is_blocked")
    var isBlocked: Boolean?,
    @SerializedName("userid")
    var userId: Int,
    @SerializedName("username")
    var username: String,
    @SerializedName("gender")
    var gender: String?,
    @SerializedName("postcode")
    var postcode: String?,
    @SerializedName("country")
    var country: String?,
    @SerializedName("countryName")
    var countryName: String?,
    @SerializedName("age")
    var age: Int? = null,
    @SerializedName("searches")
    var searches: String?,
    @SerializedName("theme")
    var theme: Theme?,
    @SerializedName("images_count")
    var imagesCount: Int?,
    @SerializedName("location")
    var location: Location?
)
