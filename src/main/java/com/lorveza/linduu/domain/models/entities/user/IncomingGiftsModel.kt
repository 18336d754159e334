/*
 * Carries one received gift entry from a Gson-parsed JSON response, with every property bound to a
 * JSON key and mutable after parsing.
 */
package com.lorveza.linduu.domain.models.entities.user

import com.google.gson.annotations.SerializedName

/**
 * Only userId is non-nullable here.
 */
data class IncomingGiftsModel(
    @SerializedName("id") var id: Int?,
    @SerializedName("name") var name: String?,
    @SerializedName("userid") var userId: Int,
    @SerializedName("gift_image") var giftImage: String?,
    @SerializedName("image") var image: String?,
    @SerializedName("message") var message: String?,
    @SerializedName("tm") var tm: String?,
    @SerializedName("username") var username: String?,
    @SerializedName("age") var age: Int?
)
