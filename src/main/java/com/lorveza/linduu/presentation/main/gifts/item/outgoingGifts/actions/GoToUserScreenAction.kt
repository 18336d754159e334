/*
 * Builds the next view state carrying a user id to open, leaving other fields unchanged.
 */
package com.lorveza.linduu.presentation.main.gifts.item.outgoingGifts.actions

import com.lorveza.linduu.presentation.main.gifts.item.outgoingGifts.OutgoingGiftsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToUserScreenAction(private val userId: Int) : ViewStateAction<OutgoingGiftsViewState> {

    /**
     * A new wrapper is made on every call, even for a repeated id.
     */
    override fun newState(oldState: OutgoingGiftsViewState): OutgoingGiftsViewState =
            oldState.copy(goToUserScreen = DisposableValue(userId))
}
