package com.lorveza.linduu.domain.models.entities.user

import com.google.gson.annotations.SerializedName

/**
 * Open base of the profile types; userId is the key of the user and search_profile tables.
 */
open class BaseUserModel {
    @SerializedName("userid") var userId: Int = 0
    @SerializedName("username") var username: String = ""
    @SerializedName("gender") var gender: String? = null
    @SerializedName("postcode") var postcode: String? = null
    @SerializedName("country") var country: String? = null
    @SerializedName("countryName") var countryName: String? = null
    @SerializedName("age") var age: Int? = null
    @SerializedName("searches") var searches: String? = null
    @SerializedName("theme") var theme: Theme? = null
    @SerializedName("images_count") var imagesCount: Int? = null
    @SerializedName("location") var location: Location? = null
}
