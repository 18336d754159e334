/*
 * Moves a Throwable into the registration view state's throwable field, wrapped in a
 * DisposableValue, and keeps all other state fields.
 */
package com.lorveza.linduu.presentation.auth.registration.complete.actions

import com.lorveza.linduu.presentation.auth.registration.complete.RegistrationCompleteViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val throwable: Throwable) : ViewStateAction<RegistrationCompleteViewState> {

    override fun newState(oldState: RegistrationCompleteViewState): RegistrationCompleteViewState {
        // Stores the exception without throwing it, so applying this action never raises it.
        return oldState.copy(throwable = DisposableValue(throwable))
    }

}
