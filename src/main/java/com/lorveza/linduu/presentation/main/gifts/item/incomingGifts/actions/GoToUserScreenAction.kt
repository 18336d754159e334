/*
 * Produces the state change that asks the view to open a user screen for the given id.
 */
package com.lorveza.linduu.presentation.main.gifts.item.incomingGifts.actions

import com.lorveza.linduu.presentation.main.gifts.item.incomingGifts.IncomingGiftsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToUserScreenAction(private val userId: Int) : ViewStateAction<IncomingGiftsViewState> {

    override fun newState(oldState: IncomingGiftsViewState): IncomingGiftsViewState {
        // The gifts, error and loader fields stay as they were in oldState; only goToUserScreen
        // gets a new wrapper around userId.
        return oldState.copy(goToUserScreen = DisposableValue(userId))
    }
}
