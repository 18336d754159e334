/*
 * Puts a given list of feed items into the notifications state, replacing any list set before.
 */
package com.lorveza.linduu.presentation.main.notifications.actions

import com.lorveza.linduu.domain.models.entities.user.FeedsModel
import com.lorveza.linduu.presentation.main.notifications.NotificationsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawDataAction(private val feeds : List<FeedsModel>) : ViewStateAction<NotificationsViewState>
{
    override fun newState(oldState: NotificationsViewState): NotificationsViewState
    {
        // Only feeds changes here; an empty list is wrapped and stored the same way as a full one.
        return oldState.copy(feeds = DisposableValue(feeds))
    }
}
