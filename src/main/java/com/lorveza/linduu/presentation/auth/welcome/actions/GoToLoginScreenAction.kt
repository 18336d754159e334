/*
 * A reducer that copies the old welcome state and sets only the login-screen flag, wrapped in
 * DisposableValue, to true.
 */
package com.lorveza.linduu.presentation.auth.welcome.actions

import com.lorveza.linduu.presentation.auth.welcome.WelcomeViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToLoginScreenAction : ViewStateAction<WelcomeViewState> {
    override fun newState(oldState: WelcomeViewState): WelcomeViewState {
        return oldState.copy(goToLoginScreen = DisposableValue(true))
    }
}
