/*
 * Turns a notifications state into one whose dismissLoader field holds true.
 */
package com.lorveza.linduu.presentation.main.notifications.actions

import com.lorveza.linduu.presentation.main.notifications.NotificationsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DismissLoaderAction : ViewStateAction<NotificationsViewState>
{
    override fun newState(oldState: NotificationsViewState): NotificationsViewState
    {
        // copy leaves showLoader as it was, so an earlier show request stays in the state beside
        // this one.
        return oldState.copy(dismissLoader = DisposableValue(true))
    }
}
