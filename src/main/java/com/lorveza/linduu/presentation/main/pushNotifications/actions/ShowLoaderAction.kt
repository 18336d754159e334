/*
 * Produces the push-notification view state that asks for a loader, setting showLoader to a
 * wrapped true while copy leaves every other field unchanged.
 */
package com.lorveza.linduu.presentation.main.pushNotifications.actions

import com.lorveza.linduu.presentation.main.pushNotifications.PushNotificationViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction : ViewStateAction<PushNotificationViewState> {
    override fun newState(oldState: PushNotificationViewState): PushNotificationViewState {
        return oldState.copy(showLoader = DisposableValue(true))
    }
}
