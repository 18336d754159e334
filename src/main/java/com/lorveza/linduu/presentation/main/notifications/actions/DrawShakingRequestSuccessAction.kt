/*
 * Marks the notifications state with shakingRequestSuccess set to true.
 */
package com.lorveza.linduu.presentation.main.notifications.actions

import com.lorveza.linduu.presentation.main.notifications.NotificationsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawShakingRequestSuccessAction : ViewStateAction<NotificationsViewState>
{
    override fun newState(oldState: NotificationsViewState): NotificationsViewState {
        // The value is always true; other fields, such as an earlier unSuccess message, carry over
        // unchanged.
        return oldState.copy(shakingRequestSuccess = DisposableValue(true))
    }
}
