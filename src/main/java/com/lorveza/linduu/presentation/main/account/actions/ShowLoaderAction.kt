/*
 * Sets showLoader to DisposableValue(true) in a copy of oldState; it takes no arguments, so the
 * value is always true.
 */
package com.lorveza.linduu.presentation.main.account.actions

import com.lorveza.linduu.presentation.main.account.MyAccountViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction() : ViewStateAction<MyAccountViewState> {
    override fun newState(oldState: MyAccountViewState): MyAccountViewState {
        return oldState.copy(
            showLoader = DisposableValue(true)
        )
    }
}
