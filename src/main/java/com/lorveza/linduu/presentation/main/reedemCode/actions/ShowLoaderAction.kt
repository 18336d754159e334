package com.lorveza.linduu.presentation.main.reedemCode.actions

import com.lorveza.linduu.presentation.main.reedemCode.RedeemCodeViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction : ViewStateAction<RedeemCodeViewState> {

    /**
     * Override this to create new state based on the current one
     */
    override fun newState(oldState: RedeemCodeViewState): RedeemCodeViewState {

        // Sets showLoader to true. Copy leaves data and showError as they were in oldState.
        return oldState.copy(showLoader = DisposableValue(true))
    }
}
