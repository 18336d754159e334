/*
 * Stores a message string in the unSuccess field of the notifications state.
 */
package com.lorveza.linduu.presentation.main.notifications.actions

import com.lorveza.linduu.presentation.main.notifications.NotificationsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawUnSuccessAction(private val message : String) : ViewStateAction<NotificationsViewState>
{
    override fun newState(oldState: NotificationsViewState): NotificationsViewState
    {
        // The message is wrapped as given, with no check, so an empty string is stored too; a
        // later call replaces it.
        return oldState.copy(unSuccess = DisposableValue(message))
    }
}
