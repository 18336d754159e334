/*
 * Sets showLoader to true in the notifications state.
 */
package com.lorveza.linduu.presentation.main.notifications.actions

import com.lorveza.linduu.presentation.main.notifications.NotificationsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction : ViewStateAction<NotificationsViewState>
{
    override fun newState(oldState: NotificationsViewState): NotificationsViewState
    {
        // dismissLoader is not reset here, so if DismissLoaderAction ran earlier, both loader
        // fields are non-null in the result.
        return oldState.copy(showLoader = DisposableValue(true))
    }
}
