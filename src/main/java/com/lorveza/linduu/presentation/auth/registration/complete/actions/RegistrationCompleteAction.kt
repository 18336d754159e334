/*
 * Produces a view-state update that marks registration as complete by setting registrationComplete
 * to a DisposableValue holding true.
 */
package com.lorveza.linduu.presentation.auth.registration.complete.actions

import com.lorveza.linduu.presentation.auth.registration.complete.RegistrationCompleteViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class RegistrationCompleteAction : ViewStateAction<RegistrationCompleteViewState> {

    override fun newState(oldState: RegistrationCompleteViewState): RegistrationCompleteViewState {
        // Changes only registrationComplete. oldState itself is not modified, because copy returns
        // a new state object.
        return oldState.copy(registrationComplete = DisposableValue(true))
    }

}
