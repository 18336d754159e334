/*
 * Holds one outgoing gift entry read by Gson from JSON, with each field filled from the key named
 * in its SerializedName annotation, so the key "userid" fills userId.
 */
package com.lorveza.linduu.domain.models.entities.user

import com.google.gson.annotations.SerializedName

data class OutgoingGiftsModel(

	@field:SerializedName("id")
	var id: Int?,

	@field:SerializedName("name")
	var name: String?,

	@field:SerializedName("userid")
	var userId: Int,

	@field:SerializedName("gift_image")
	var giftImage: String?,

	@field:SerializedName("image")
	var image: String?,

	@field:SerializedName("message")
	var message: String?,

	@field:SerializedName("tm")
	var tm: String?,

	@field:SerializedName("username")
	var username: String?,

	@field:SerializedName("age")
	var age: Int?
)
