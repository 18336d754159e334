/*
 * Produces a view-state update that sets goToWelcomeScreen to true and keeps every other field of
 * the registration state.
 */
package com.lorveza.linduu.presentation.auth.registration.complete.actions

import com.lorveza.linduu.presentation.auth.registration.complete.RegistrationCompleteViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToWelcomeScreenAction : ViewStateAction<RegistrationCompleteViewState> {

    override fun newState(oldState: RegistrationCompleteViewState): RegistrationCompleteViewState {
        // Takes no input, so every application yields the same field value whatever oldState
        // holds.
        return oldState.copy(goToWelcomeScreen = DisposableValue(true))
    }

}
