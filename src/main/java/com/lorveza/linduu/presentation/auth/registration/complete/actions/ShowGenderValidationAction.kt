/*
 * Carries a gender ValidationResult into the registration view state as genderValidationResult,
 * with all other fields copied from the old state.
 */
package com.lorveza.linduu.presentation.auth.registration.complete.actions

import com.lorveza.linduu.other.validator.ValidationResult
import com.lorveza.linduu.presentation.auth.registration.complete.RegistrationCompleteViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowGenderValidationAction(private val validationGenderResult: ValidationResult<Boolean>) : ViewStateAction<RegistrationCompleteViewState> {

    override fun newState(oldState: RegistrationCompleteViewState): RegistrationCompleteViewState {
        // Wraps the result in a new DisposableValue each time, so repeating the same validation
        // still puts a new wrapper in the state.
        return oldState.copy(genderValidationResult = DisposableValue(validationGenderResult))
    }

}
