/*
 * Builds the login view state that flags an existing email, copying every other field from
 * oldState unchanged.
 */
package com.lorveza.linduu.presentation.auth.login.actions

import com.lorveza.linduu.presentation.auth.login.LoginViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawEmailExistsAction : ViewStateAction<LoginViewState> {
    override fun newState(oldState: LoginViewState) = oldState.copy (emailExists = DisposableValue(true))
}
