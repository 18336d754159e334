/*
 * Builds the next view state carrying an error to show, leaving other fields unchanged.
 */
package com.lorveza.linduu.presentation.main.gifts.item.outgoingGifts.actions

import com.lorveza.linduu.presentation.main.gifts.item.outgoingGifts.OutgoingGiftsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val throwable: Throwable) : ViewStateAction<OutgoingGiftsViewState> {

    /**
     * The gift list and loader value carry over from the old state.
     */
    override fun newState(oldState: OutgoingGiftsViewState): OutgoingGiftsViewState =
            oldState.copy(showError = DisposableValue(throwable))
}
