/*
 * Marks a successful sign-in in the login view state by copying oldState with successSignIn set to
 * a wrapped true.
 */
package com.lorveza.linduu.presentation.auth.login.actions

import com.lorveza.linduu.presentation.auth.login.LoginViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class SuccessSignInAction :  ViewStateAction<LoginViewState> {
    override fun newState(oldState: LoginViewState) = oldState.copy(successSignIn = DisposableValue(true))
}
