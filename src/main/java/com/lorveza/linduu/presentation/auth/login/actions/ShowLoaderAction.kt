/*
 * Returns the login view state with its showLoader field set to a wrapped true, while other fields
 * keep their old values.
 */
package com.lorveza.linduu.presentation.auth.login.actions

import com.lorveza.linduu.presentation.auth.login.LoginViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction : ViewStateAction<LoginViewState> {
    override fun newState(oldState: LoginViewState) = oldState.copy(showLoader = DisposableValue(true))
}
