/*
 * Request naming the user to unblock; webp defaults to false here, and position defaults to -1.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class UnBlockProfileDataModel(
    @SerializedName("userId") val userId: Int,
    @SerializedName("webp")
    val webp: Boolean? = false, val position: Int = -1
)
