/*
 * Turns a failure into a push-notification view state whose showError field wraps the throwable,
 * keeping the other fields of the old state through copy.
 */
package com.lorveza.linduu.presentation.main.pushNotifications.actions

import com.lorveza.linduu.presentation.main.pushNotifications.PushNotificationViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val throwable: Throwable): ViewStateAction<PushNotificationViewState> {
    override fun newState(oldState: PushNotificationViewState): PushNotificationViewState {
        return oldState.copy(showError = DisposableValue(throwable))
    }
}
