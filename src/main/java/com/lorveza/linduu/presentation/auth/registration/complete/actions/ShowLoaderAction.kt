/*
 * Produces a view-state update that sets showLoader to a DisposableValue holding true and leaves
 * the rest of the registration state unchanged.
 */
package com.lorveza.linduu.presentation.auth.registration.complete.actions

import com.lorveza.linduu.presentation.auth.registration.complete.RegistrationCompleteViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction : ViewStateAction<RegistrationCompleteViewState> {

    override fun newState(oldState: RegistrationCompleteViewState): RegistrationCompleteViewState {
        // Takes no input, so every application stores true whatever showLoader held in oldState.
        return oldState.copy(showLoader = DisposableValue(true))
    }

}
