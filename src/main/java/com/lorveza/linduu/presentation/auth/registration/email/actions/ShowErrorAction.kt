/*
 * Puts a failure into the registration email view state so the screen can report it.
 */
package com.lorveza.linduu.presentation.auth.registration.email.actions

import com.lorveza.linduu.presentation.auth.registration.email.RegistrationEmailViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val throwable: Throwable) :
    ViewStateAction<RegistrationEmailViewState> {
    /**
     * The stored throwable is wrapped as it is in a new DisposableValue under showError, and the
     * other fields are kept from oldState.
     */
    override fun newState(oldState: RegistrationEmailViewState): RegistrationEmailViewState {
        return oldState.copy(showError = DisposableValue(throwable))
    }
}
