/*
 * Fragment state in which list holds the push type ids to check, and any field may be null.
 */
package com.lorveza.linduu.presentation.main.pushNotifications

import com.bravodex.mvvm.models.DisposableValue

data class PushNotificationViewState(
    val list: DisposableValue<List<Int>>? = null,
    val showError: DisposableValue<Throwable>? = null,
    val showLoader: DisposableValue<Boolean>? = null
)
