/*
 * Stores a user model in the goToUserScreen field of the notifications state.
 */
package com.lorveza.linduu.presentation.main.notifications.actions

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.presentation.main.notifications.NotificationsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToUserScreenAction(private val model : UserDataModel) : ViewStateAction<NotificationsViewState>
{
    override fun newState(oldState: NotificationsViewState): NotificationsViewState
    {
        // Each action object holds one model; applying it replaces any model set by an earlier
        // GoToUserScreenAction and keeps all other fields.
        return oldState.copy(goToUserScreen = DisposableValue(model))
    }
}
