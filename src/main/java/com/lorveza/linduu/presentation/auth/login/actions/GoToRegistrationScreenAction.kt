/*
 * Returns a copy of the login view state whose registration screen request holds a wrapped true,
 * with other fields carried over unchanged.
 */
package com.lorveza.linduu.presentation.auth.login.actions

import com.lorveza.linduu.presentation.auth.login.LoginViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToRegistrationScreenAction :  ViewStateAction<LoginViewState> {
    override fun newState(oldState: LoginViewState) = oldState.copy(goToRegistrationScreen = DisposableValue(true))
}
