/*
 * Generic reply holding a success flag and a message text.
 */
package com.lorveza.linduu.domain.models.responseModels

data class SuccessResultModel(val success: Boolean, val message: String)
