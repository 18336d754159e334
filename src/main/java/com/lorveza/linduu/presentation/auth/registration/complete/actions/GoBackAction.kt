/*
 * Produces a view-state update that sets goBack to true and leaves all other registration state as
 * it was.
 */
package com.lorveza.linduu.presentation.auth.registration.complete.actions

import com.lorveza.linduu.presentation.auth.registration.complete.RegistrationCompleteViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoBackAction : ViewStateAction<RegistrationCompleteViewState> {

    override fun newState(oldState: RegistrationCompleteViewState): RegistrationCompleteViewState {
        // Builds a new DisposableValue on every call, so each application yields a distinct
        // wrapper even though the value is always true.
        return oldState.copy(goBack = DisposableValue(true))
    }

}
