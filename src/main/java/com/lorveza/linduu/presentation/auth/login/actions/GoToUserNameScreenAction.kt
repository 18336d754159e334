/*
 * Stores the given registration model in the login view state as the user name screen request,
 * wrapped in DisposableValue, with the rest of oldState copied unchanged.
 */
package com.lorveza.linduu.presentation.auth.login.actions

import com.lorveza.linduu.domain.models.dataModels.UserRegistrationDataModel
import com.lorveza.linduu.presentation.auth.login.LoginViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToUserNameScreenAction(private val model: UserRegistrationDataModel) : ViewStateAction<LoginViewState> {
    override fun newState(oldState: LoginViewState) = oldState.copy(goToUserNameScreen = DisposableValue(model))
}
