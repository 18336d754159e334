/*
 * Holds a user id and name, mapped by Gson from "userid" and "username".
 */
package com.lorveza.linduu.domain.models.entities.user

import com.google.gson.annotations.SerializedName

data class NotificationDataModel(
    @SerializedName("userid") val userId: Int,
    @SerializedName("username") val userName: String
)
