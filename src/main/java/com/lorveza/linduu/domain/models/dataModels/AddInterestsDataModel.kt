/*
 * Gson request body carrying interests as one string under the key "interests".
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class AddInterestsDataModel(
    @SerializedName("interests")
    val interests: String
)
