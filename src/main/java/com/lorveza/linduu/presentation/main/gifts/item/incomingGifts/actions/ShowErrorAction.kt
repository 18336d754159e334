/*
 * Records a failure in the state so the view can report it.
 */
package com.lorveza.linduu.presentation.main.gifts.item.incomingGifts.actions

import com.lorveza.linduu.presentation.main.gifts.item.incomingGifts.IncomingGiftsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val throwable: Throwable) : ViewStateAction<IncomingGiftsViewState> {

    override fun newState(oldState: IncomingGiftsViewState): IncomingGiftsViewState {
        // Wraps the throwable in a new DisposableValue; copy leaves the gift list, loader and
        // navigation fields unchanged.
        return oldState.copy(showError = DisposableValue(throwable))
    }
}
