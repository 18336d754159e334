/*
 * Holds a success flag, a numeric id, a message and a `UserModel`.
 */
package com.lorveza.linduu.domain.models.responseModels

import com.lorveza.linduu.domain.models.entities.user.UserModel

data class SetPrivateImageResponseModel(val success: Boolean, val id: Int, val message: String, val data: UserModel)
