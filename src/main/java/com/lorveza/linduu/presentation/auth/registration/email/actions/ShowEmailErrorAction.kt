/*
 * Puts an email validation result, given at construction, into the registration email view state
 * for the screen to show.
 */
package com.lorveza.linduu.presentation.auth.registration.email.actions

import com.lorveza.linduu.other.validator.ValidationResult
import com.lorveza.linduu.presentation.auth.registration.email.RegistrationEmailViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowEmailErrorAction(
    private val emailError: ValidationResult<Boolean>
) :
    ViewStateAction<RegistrationEmailViewState> {
    /**
     * Each call wraps the same stored result, unchanged and unchecked, in a new DisposableValue
     * under emailError, and the other fields are kept.
     */
    override fun newState(oldState: RegistrationEmailViewState): RegistrationEmailViewState {
        return oldState.copy(emailError = DisposableValue(emailError))
    }
}
