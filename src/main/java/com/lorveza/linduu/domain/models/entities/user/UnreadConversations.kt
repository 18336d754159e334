package com.lorveza.linduu.domain.models.entities.user

/**
 * Unread messages from one user; a row of unread_conversations.
 */
data class UnreadConversations(val userId: Int, val count: Int)
