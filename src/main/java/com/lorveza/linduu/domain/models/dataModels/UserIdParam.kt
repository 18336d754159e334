/*
 * A user id with a webp flag that defaults to false; position defaults to -1 and has no key
 * annotation.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class UserIdParam(
    @SerializedName("userId")
    val userId: Int,
    @SerializedName("webp")
    val webp: Boolean? = false,
    val position: Int = -1
)
