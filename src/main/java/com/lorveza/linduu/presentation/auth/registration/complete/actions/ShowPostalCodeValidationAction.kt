/*
 * Carries a postal-code ValidationResult into the registration view state as
 * postalCodeValidationResult and copies the remaining fields from the old state.
 */
package com.lorveza.linduu.presentation.auth.registration.complete.actions

import com.lorveza.linduu.other.validator.ValidationResult
import com.lorveza.linduu.presentation.auth.registration.complete.RegistrationCompleteViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

/**
 * The constructor parameter birthDateValidationResult is the value written to
 * postalCodeValidationResult. The state's own birthDateValidationResult field stays as it was in
 * oldState.
 */
class ShowPostalCodeValidationAction(private val birthDateValidationResult: ValidationResult<Boolean>) : ViewStateAction<RegistrationCompleteViewState> {

    override fun newState(oldState: RegistrationCompleteViewState): RegistrationCompleteViewState {
        return oldState.copy(postalCodeValidationResult = DisposableValue(birthDateValidationResult))
    }

}
