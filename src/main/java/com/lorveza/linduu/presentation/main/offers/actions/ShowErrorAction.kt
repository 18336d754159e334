/*
 * Records the given throwable as showError in the next offers state without clearing any other
 * field, so loader values survive alongside the error.
 */
package com.lorveza.linduu.presentation.main.offers.actions

import com.lorveza.linduu.presentation.main.offers.OffersViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val throwable: Throwable) : ViewStateAction<OffersViewState> {

    override fun newState(oldState: OffersViewState): OffersViewState {
        return oldState.copy(showError = DisposableValue(throwable))
    }
}
