/*
 * Gson request body carrying a single user name under JSON key "username".
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class ValidateUserNameModel(@SerializedName("username")
                              var username: String?)
