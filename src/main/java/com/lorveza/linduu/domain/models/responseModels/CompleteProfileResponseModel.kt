/*
 * Holds a success flag, a message and the signed-in `UserModel`.
 */
package com.lorveza.linduu.domain.models.responseModels

import com.lorveza.linduu.domain.models.entities.user.UserModel

data class CompleteProfileResponseModel(val success: Boolean, val message: String, val data: UserModel)
