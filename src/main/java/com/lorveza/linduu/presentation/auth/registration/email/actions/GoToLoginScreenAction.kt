/*
 * Produces a registration email view state requesting navigation to the login screen.
 */
package com.lorveza.linduu.presentation.auth.registration.email.actions

import com.lorveza.linduu.presentation.auth.registration.email.RegistrationEmailViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToLoginScreenAction :
    ViewStateAction<RegistrationEmailViewState> {
    /**
     * Only goToLoginScreen changes, to a new DisposableValue(true), and the other fields come from
     * oldState.
     */
    override fun newState(oldState: RegistrationEmailViewState): RegistrationEmailViewState {
        return oldState.copy(goToLoginScreen = DisposableValue(true))
    }
}
