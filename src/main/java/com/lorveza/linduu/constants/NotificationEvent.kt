/*
 * Has the same shape as NewMessageEvent, but as a separate type it lets subscribers tell the two
 * apart.
 */
package com.lorveza.linduu.constants

import com.lorveza.linduu.domain.models.entities.user.NotificationModel

data class NotificationEvent(val model: NotificationModel)
