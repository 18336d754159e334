/*
 * Produces a view-state update that requests the date picker dialog by setting
 * showDatePickerDialog to a DisposableValue holding true.
 */
package com.lorveza.linduu.presentation.auth.registration.complete.actions

import com.lorveza.linduu.presentation.auth.registration.complete.RegistrationCompleteViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowDatePickerDialogAction : ViewStateAction<RegistrationCompleteViewState> {

    override fun newState(oldState: RegistrationCompleteViewState): RegistrationCompleteViewState {
        // Changes no other field, so any validation results or errors already in oldState remain
        // in the returned state.
        return oldState.copy(showDatePickerDialog = DisposableValue(true))
    }

}
