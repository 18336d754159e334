/*
 * Carries a country ValidationResult into the registration view state as countryValidationResult
 * and copies all other fields from the old state.
 */
package com.lorveza.linduu.presentation.auth.registration.complete.actions

import com.lorveza.linduu.other.validator.ValidationResult
import com.lorveza.linduu.presentation.auth.registration.complete.RegistrationCompleteViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

/**
 * The constructor parameter birthDateValidationResult is the value written to
 * countryValidationResult. The state's birthDateValidationResult field keeps its value from
 * oldState.
 */
class ShowCountryValidationAction(private val birthDateValidationResult: ValidationResult<Boolean>) : ViewStateAction<RegistrationCompleteViewState> {

    override fun newState(oldState: RegistrationCompleteViewState): RegistrationCompleteViewState {
        return oldState.copy(countryValidationResult = DisposableValue(birthDateValidationResult))
    }

}
