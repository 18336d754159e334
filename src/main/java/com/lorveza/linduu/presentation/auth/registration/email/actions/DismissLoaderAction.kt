/*
 * Produces a registration email view state that signals the loader should be dismissed.
 */
package com.lorveza.linduu.presentation.auth.registration.email.actions

import com.lorveza.linduu.presentation.auth.registration.email.RegistrationEmailViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DismissLoaderAction :
    ViewStateAction<RegistrationEmailViewState> {
    /**
     * A new DisposableValue(true) is made on each call, and copy takes every other field from
     * oldState.
     */
    override fun newState(oldState: RegistrationEmailViewState): RegistrationEmailViewState {
        return oldState.copy(dismissLoader = DisposableValue(true))
    }
}
