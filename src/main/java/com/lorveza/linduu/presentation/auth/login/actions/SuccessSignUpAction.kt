/*
 * Marks a successful sign-up in the login view state by copying oldState with successSignUp set to
 * a wrapped true.
 */
package com.lorveza.linduu.presentation.auth.login.actions

import com.lorveza.linduu.presentation.auth.login.LoginViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class SuccessSignUpAction : ViewStateAction<LoginViewState> {
    override fun newState(oldState: LoginViewState) = oldState.copy(successSignUp = DisposableValue(true))
}
