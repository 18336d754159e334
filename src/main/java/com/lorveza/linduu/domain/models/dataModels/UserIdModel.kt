/*
 * Wraps a user id that Gson serializes under the lowercase key userid.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class UserIdModel(
    @SerializedName("userid")
    val userId: Int
)
