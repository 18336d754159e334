package com.lorveza.linduu.presentation.main.reedemCode.actions

import com.lorveza.linduu.presentation.main.reedemCode.RedeemCodeViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(
    private val throwable: Throwable
) : ViewStateAction<RedeemCodeViewState> {

    /**
     * Override this to create new state based on the current one
     */
    override fun newState(oldState: RedeemCodeViewState): RedeemCodeViewState {

        // Other fields carry over from oldState, so a stored data value stays alongside the new
        // error.
        return oldState.copy(showError = DisposableValue(throwable))
    }
}
