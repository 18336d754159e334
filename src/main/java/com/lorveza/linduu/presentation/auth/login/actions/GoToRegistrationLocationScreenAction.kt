/*
 * Puts the given registration model into the login view state as the location screen request,
 * wrapped as passed in, with the rest of oldState kept.
 */
package com.lorveza.linduu.presentation.auth.login.actions

import com.lorveza.linduu.domain.models.dataModels.UserRegistrationDataModel
import com.lorveza.linduu.presentation.auth.login.LoginViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToRegistrationLocationScreenAction(private val model: UserRegistrationDataModel) : ViewStateAction<LoginViewState> {
    override fun newState(oldState: LoginViewState) = oldState.copy(goToRegistrationLocationScreen = DisposableValue(model))
}
