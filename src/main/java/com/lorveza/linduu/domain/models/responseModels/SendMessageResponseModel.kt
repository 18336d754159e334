/*
 * Holds a success flag, a numeric id, a message and a `CoinsModel` payload.
 */
package com.lorveza.linduu.domain.models.responseModels

import com.lorveza.linduu.domain.models.entities.user.CoinsModel

data class SendMessageResponseModel(val success: Boolean, val id: Int, val message: String, val data: CoinsModel)
