/*
 * Sets successPurchase to a new DisposableValue(true) in a copy of oldState; oldState itself is
 * never changed, and other fields carry over.
 */
package com.lorveza.linduu.presentation.main.actions

import com.lorveza.linduu.presentation.main.MainViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class SuccessPurchaseAction : ViewStateAction<MainViewState> {
    override fun newState(oldState: MainViewState): MainViewState {
        return oldState.copy(
            successPurchase = DisposableValue(true)
        )
    }
}
