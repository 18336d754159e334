/*
 * Carries a birth-date ValidationResult into the registration view state as
 * birthDateValidationResult and copies the rest of the old state.
 */
package com.lorveza.linduu.presentation.auth.registration.complete.actions

import com.lorveza.linduu.other.validator.ValidationResult
import com.lorveza.linduu.presentation.auth.registration.complete.RegistrationCompleteViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowBirthDateValidationAction(private val birthDateValidationResult: ValidationResult<Boolean>) : ViewStateAction<RegistrationCompleteViewState> {

    override fun newState(oldState: RegistrationCompleteViewState): RegistrationCompleteViewState {
        // Stores the result whether it reports success or failure. How the Boolean is read is up
        // to whatever consumes the state.
        return oldState.copy(birthDateValidationResult = DisposableValue(birthDateValidationResult))
    }

}
