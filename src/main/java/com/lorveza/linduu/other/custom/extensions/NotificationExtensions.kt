package com.lorveza.linduu.other.custom.extensions

import com.lorveza.linduu.domain.models.entities.user.NotificationModel
import com.lorveza.linduu.other.notification.NotificationHelper

/** A push message's data as the notification it describes; an empty model where it describes none. */
fun Map<String, String>.parseNotificationData(): NotificationModel = NotificationHelper.dispatch(this) ?: NotificationModel()
