package com.lorveza.linduu.domain.models.entities.user

/**
 * Badge counters from Stream.getNewItemsCount; key is the local autoincrement key of unread_counts.
 */
data class UnreadCounts(
    val key: Int = 0,
    val unreadMessages: Int,
    val unreadStreamEvents: Int,
    val unreadConversations: List<UnreadConversations>,
    val pendingFriendships: Int,
    val newVisits: Int,
    val unreadPokes: Int,
    val unreadGifts: Int,
    val totalCount: Int
)
