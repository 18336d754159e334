/*
 * Holds one incoming visit record that Gson reads from JSON. It pairs the visitor's profile fields
 * with relationship flags such as favorite, friend and blocked. Each @SerializedName ties a
 * property to its JSON key, and several keys differ from the property name.
 */
package com.lorveza.linduu.domain.models.entities.user

import com.google.gson.annotations.SerializedName

/**
 * Only age has a default, so a Kotlin caller must pass every other argument. The nullable types
 * let those keys hold null.
 */
data class IncomingVisitsModel(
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
