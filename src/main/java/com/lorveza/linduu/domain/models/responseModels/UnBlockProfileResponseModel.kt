package com.lorveza.linduu.domain.models.responseModels

/**
 * Holds a success flag and the server's message for this reply.
 */
data class UnBlockProfileResponseModel(val success: Boolean, val message: String)
