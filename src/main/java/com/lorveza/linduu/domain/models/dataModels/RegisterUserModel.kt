/*
 * Gson maps the registration account and device details to JSON keys, and the fields are var, so
 * callers can fill or change them after construction.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

/**
 * Only c4fId has a default, which is null; every other argument, webp included, must be passed,
 * though each may be null.
 */
data class RegisterUserModel(
    //---------- 下面是注册的数据模型
    @SerializedName("email") var email: String?,
    @SerializedName("username") var username: String?,
    @SerializedName("password") var password: String?,
    @SerializedName("c4fId") var c4fId: String? = null,
    @SerializedName("os") var os: String?,
    @SerializedName("deviceId") var deviceId: String?,
    @SerializedName("webp") var webp: Boolean?
)
