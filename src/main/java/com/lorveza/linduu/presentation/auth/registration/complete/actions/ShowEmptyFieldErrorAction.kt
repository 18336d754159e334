/*
 * Puts a ValidationResult carrying a String into the registration view state as emptyFieldError
 * and copies every other field from the old state.
 */
package com.lorveza.linduu.presentation.auth.registration.complete.actions

import com.lorveza.linduu.other.validator.ValidationResult
import com.lorveza.linduu.presentation.auth.registration.complete.RegistrationCompleteViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowEmptyFieldErrorAction(private val emptyFieldError: ValidationResult<String>) : ViewStateAction<RegistrationCompleteViewState> {

    override fun newState(oldState: RegistrationCompleteViewState): RegistrationCompleteViewState {
        // Stores the String-typed result as given, unlike the per-field validation actions, which
        // carry Boolean results.
        return oldState.copy(emptyFieldError = DisposableValue(emptyFieldError))
    }

}
