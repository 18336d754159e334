/*
 * Immutable event that wraps a NotificationModel for new-message subscribers.
 */
package com.lorveza.linduu.constants

import com.lorveza.linduu.domain.models.entities.user.NotificationModel

data class NewMessageEvent(val model: NotificationModel)
