/*
 * Holds one user's profile together with that user's favorite, friend, friendship-state and
 * blocked flags. Gson fills each property from the JSON key named in its SerializedName
 * annotation, and the Parcelable form lets the object be passed between Android components.
 */
package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel writing and reading from the constructor properties, so Theme and
 * Location must themselves be parcelable for this to compile.
 */
@Parcelize
data class FavoriteUserModel(
    @SerializedName("status")
    val status: String,

    @SerializedName("is_favorite")
    val isFavorite: Boolean,

    @SerializedName("is_friend")
    val isFriend: Boolean,

    @SerializedName("friendship_state")
    val friendshipState: String,

    @SerializedName("image")
    val image: String,

    @SerializedName("support")
    val support: Boolean,

    @SerializedName("is_blocked")
    val isBlocked: Boolean,

    @SerializedName("userid")
    val userId: Int,

    @SerializedName("username")
    val username: String,

    @SerializedName("gender")
    val gender: String,

    @SerializedName("postcode")
    val postCode: String,

    @SerializedName("country")
    val country: String,

    @SerializedName("countryName")
    val countryName: String,

    @SerializedName("images_count")
    val imagesCount: Int,

    @SerializedName("age")
    val age: Int,

    @SerializedName("searches")
    val searches: String,

    @SerializedName("theme")
    val theme: Theme,

    @SerializedName("location")
    val location: Location
) : Parcelable
