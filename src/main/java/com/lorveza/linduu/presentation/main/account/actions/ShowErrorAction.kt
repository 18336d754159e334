/*
 * Wraps the throwable given at construction in a new DisposableValue and stores it as showError in
 * a copy of oldState; other fields carry over.
 */
package com.lorveza.linduu.presentation.main.account.actions

import com.lorveza.linduu.presentation.main.account.MyAccountViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val throwable: Throwable) : ViewStateAction<MyAccountViewState> {
    override fun newState(oldState: MyAccountViewState): MyAccountViewState {
        return oldState.copy(
            showError = DisposableValue(throwable)
        )
    }
}
