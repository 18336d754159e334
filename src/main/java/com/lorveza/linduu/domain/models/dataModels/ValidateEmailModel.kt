/*
 * Gson request body carrying a single email under JSON key "email".
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class ValidateEmailModel(@SerializedName("email")
                              var email: String?)
