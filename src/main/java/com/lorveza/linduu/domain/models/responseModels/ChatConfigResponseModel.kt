/*
 * Holds a success flag, a message and a `ChatConfigModel` payload.
 */
package com.lorveza.linduu.domain.models.responseModels

import com.lorveza.linduu.domain.models.entities.user.ChatConfigModel

data class ChatConfigResponseModel(val success: Boolean, val message: String, val data: ChatConfigModel)
