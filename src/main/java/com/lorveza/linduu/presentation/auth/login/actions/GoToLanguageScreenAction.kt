/*
 * Produces the next login view state with the language screen request set, leaving all other
 * fields as in oldState.
 */
package com.lorveza.linduu.presentation.auth.login.actions

import com.lorveza.linduu.presentation.auth.login.LoginViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToLanguageScreenAction :  ViewStateAction<LoginViewState> {
    override fun newState(oldState: LoginViewState) = oldState.copy(goToLanguageScreen = DisposableValue(true))
}
