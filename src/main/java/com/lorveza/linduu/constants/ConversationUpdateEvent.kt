/*
 * Immutable data class wrapping one NotificationModel; its equals and hashCode delegate to that
 * model.
 */
package com.lorveza.linduu.constants

import com.lorveza.linduu.domain.models.entities.user.NotificationModel

data class ConversationUpdateEvent(
    val model: NotificationModel
)
