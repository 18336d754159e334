/*
 * Request holding the nullable email for a new password.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class SendNewPasswordModel(
    @SerializedName("email")
    var email: String?
)
