package com.lorveza.linduu.presentation.main.pushNotifications.actions

import com.lorveza.linduu.presentation.main.pushNotifications.PushNotificationViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

/**
 * Only list changes; every other field of the old state is kept by copy.
 */
class DrawDataAction(private val list: List<Int>) : ViewStateAction<PushNotificationViewState> {
    override fun newState(oldState: PushNotificationViewState): PushNotificationViewState {
        return oldState.copy(list = DisposableValue(list))
    }
}
