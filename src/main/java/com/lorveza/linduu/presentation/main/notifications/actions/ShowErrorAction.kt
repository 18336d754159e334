/*
 * Stores a throwable in the showError field of the notifications state.
 */
package com.lorveza.linduu.presentation.main.notifications.actions

import com.lorveza.linduu.presentation.main.notifications.NotificationsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val throwable: Throwable) : ViewStateAction<NotificationsViewState>
{
    override fun newState(oldState: NotificationsViewState): NotificationsViewState
    {
        // The throwable is kept as given, not turned into a message; a later ShowErrorAction
        // replaces it, while the feed and loader fields stay.
        return oldState.copy(showError = DisposableValue(throwable))
    }
}
