/*
 * Records a failure in the login view state by wrapping the throwable as showError and copying all
 * other fields from oldState.
 */
package com.lorveza.linduu.presentation.auth.login.actions

import com.lorveza.linduu.presentation.auth.login.LoginViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val throwable: Throwable) : ViewStateAction<LoginViewState> {
    override fun newState(oldState: LoginViewState) = oldState.copy(showError = DisposableValue(throwable))
}
