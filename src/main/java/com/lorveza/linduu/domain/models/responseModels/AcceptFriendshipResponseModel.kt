/*
 * Holds a success flag and the server's message text for this reply.
 */
package com.lorveza.linduu.domain.models.responseModels

data class AcceptFriendshipResponseModel(val success: Boolean, val message: String)
