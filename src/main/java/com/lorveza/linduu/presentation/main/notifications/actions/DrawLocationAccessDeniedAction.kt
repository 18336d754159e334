/*
 * Marks the notifications state with locationAccessDenied set to true.
 */
package com.lorveza.linduu.presentation.main.notifications.actions

import com.lorveza.linduu.presentation.main.notifications.NotificationsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawLocationAccessDeniedAction : ViewStateAction<NotificationsViewState>
{
    override fun newState(oldState: NotificationsViewState): NotificationsViewState {
        // This action never clears the flag; it stays set in later states until another copy
        // replaces that field.
        return oldState.copy(locationAccessDenied = DisposableValue(true))
    }
}
