/*
 * Sets dismissLoader to a new DisposableValue(true) in a copy of oldState; it does not clear other
 * fields, which carry over.
 */
package com.lorveza.linduu.presentation.main.actions

import com.lorveza.linduu.presentation.main.MainViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DismissLoaderAction : ViewStateAction<MainViewState> {
    override fun newState(oldState: MainViewState): MainViewState {
        return oldState.copy(
            dismissLoader = DisposableValue(true)
        )
    }
}
