/*
 * Main-state logout: sets logout to a new DisposableValue(true) in a copy of MainViewState,
 * separate from the account LogoutAction.
 */
package com.lorveza.linduu.presentation.main.actions

import com.lorveza.linduu.presentation.main.MainViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class LogoutAction() : ViewStateAction<MainViewState> {
    override fun newState(oldState: MainViewState): MainViewState {
        return oldState.copy(
            logout = DisposableValue(true)
        )
    }
}
