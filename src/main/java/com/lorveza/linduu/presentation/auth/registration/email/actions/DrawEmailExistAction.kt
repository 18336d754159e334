/*
 * Produces a registration email view state flagging that the entered email already exists.
 */
package com.lorveza.linduu.presentation.auth.registration.email.actions

import com.lorveza.linduu.presentation.auth.registration.email.RegistrationEmailViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawEmailExistAction :
    ViewStateAction<RegistrationEmailViewState> {
    /**
     * Only emailExist is replaced, with a new DisposableValue(true) on each call, and the rest
     * comes from oldState.
     */
    override fun newState(oldState: RegistrationEmailViewState): RegistrationEmailViewState {
        return oldState.copy(emailExist = DisposableValue(true))
    }
}
