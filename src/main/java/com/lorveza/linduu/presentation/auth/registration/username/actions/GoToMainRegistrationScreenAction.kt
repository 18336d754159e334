/*
 * Requests the main registration screen by copying the old state with
 * goToMainRegistrationScreenAction set to a new DisposableValue(true), keeping every other field
 * as before.
 */
package com.lorveza.linduu.presentation.auth.registration.username.actions

import com.lorveza.linduu.presentation.auth.registration.username.UserNameViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToMainRegistrationScreenAction : ViewStateAction<UserNameViewState> {
    override fun newState(oldState: UserNameViewState): UserNameViewState {
        return oldState.copy(goToMainRegistrationScreenAction = DisposableValue(true))
    }
}
