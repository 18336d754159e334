/*
 * Holds a success flag, a message and an `InterestsModel` payload.
 */
package com.lorveza.linduu.domain.models.responseModels

import com.lorveza.linduu.domain.models.entities.user.InterestsModel

data class AddInterestsResponseModel(val success: Boolean, val message: String, val data: InterestsModel)
