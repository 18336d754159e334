/*
 * Carries a RegisterUserModel, fixed at construction, into the goToRegistrationLocationScreen
 * field of the state.
 */
package com.lorveza.linduu.presentation.auth.registration.username.actions

import com.lorveza.linduu.domain.models.dataModels.RegisterUserModel
import com.lorveza.linduu.presentation.auth.registration.username.UserNameViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToRegistrationLocationScreenAction(
    private val model: RegisterUserModel
) : ViewStateAction<UserNameViewState> {
    /**
     * Each call wraps that same model in a new DisposableValue and copies every other field
     * unchanged.
     */
    override fun newState(oldState: UserNameViewState): UserNameViewState {
        return oldState.copy(goToRegistrationLocationScreen = DisposableValue(model))
    }
}
