/*
 * Holds a success flag, a message and one `ProfileModel`.
 */
package com.lorveza.linduu.domain.models.responseModels

import com.lorveza.linduu.domain.models.entities.user.ProfileModel

data class ShakeProfileResponseModel(val success: Boolean, val message: String, val data: ProfileModel)
