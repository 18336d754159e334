/*
 * Holds one outgoing poke entry read by Gson from JSON: a user's profile fields, relationship
 * flags and nested theme and location, each filled from its SerializedName key.
 */
package com.lorveza.linduu.domain.models.entities.user

import com.google.gson.annotations.SerializedName

data class OutgoingPokesModel(

	@field:SerializedName("status")
	var status: String?,

	@field:SerializedName("is_favorite")
	var isFavorite: Boolean,

	@field:SerializedName("is_friend")
	var isFriend: Boolean,

	@field:SerializedName("friendship_state")
	var friendshipState: String?,

	@field:SerializedName("image")
	var image: String?,

	@field:SerializedName("support")
	var support: Boolean?,

	@field:SerializedName("is_blocked")
	var isBlocked: Boolean?,

	@field:SerializedName("userid")
	var userId: Int,

	@field:SerializedName("username")
	var username: String,

	@field:SerializedName("gender")
	var gender: String?,

	@field:SerializedName("postcode")
	var postcode: String?,

	@field:SerializedName("country")
	var country: String?,

	@field:SerializedName("countryName")
	var countryName: String?,

	@field:SerializedName("age")
	var age: Int? = null,

	@field:SerializedName("searches")
	var searches: String?,

	@field:SerializedName("theme")
	var theme: Theme?,

	@field:SerializedName("images_count")
	var imagesCount: Int?,

	@field:SerializedName("location")
	var location: Location?
)
