/*
 * Holds a success flag and the server's message for this reply.
 */
package com.lorveza.linduu.domain.models.responseModels

data class DeleteFriendResponseModel(val success: Boolean, val message: String)
