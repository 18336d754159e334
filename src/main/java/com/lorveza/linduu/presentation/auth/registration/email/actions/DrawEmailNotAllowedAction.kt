/*
 * Produces a registration email view state flagging that the entered email is not allowed.
 */
package com.lorveza.linduu.presentation.auth.registration.email.actions

import com.lorveza.linduu.presentation.auth.registration.email.RegistrationEmailViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawEmailNotAllowedAction :
    ViewStateAction<RegistrationEmailViewState> {
    /**
     * Only emailNotAllowed changes, set to a new DisposableValue(true) on each call, and the other
     * fields come from oldState.
     */
    override fun newState(oldState: RegistrationEmailViewState): RegistrationEmailViewState {
        return oldState.copy(
            emailNotAllowed = DisposableValue(true)
        )
    }
}
