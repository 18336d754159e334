/*
 * Puts the repeated-password validation result, given at construction, into the registration email
 * view state.
 */
package com.lorveza.linduu.presentation.auth.registration.email.actions

import com.lorveza.linduu.other.validator.ValidationResult
import com.lorveza.linduu.presentation.auth.registration.email.RegistrationEmailViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ValidateRepeatPasswordAction(
    private val validationRepeatPasswordResult: ValidationResult<Boolean>
) :
    ViewStateAction<RegistrationEmailViewState> {
    /**
     * No check of the result happens here; it is wrapped unchanged in a new DisposableValue, and
     * only validationRepeatPasswordResult is replaced.
     */
    override fun newState(oldState: RegistrationEmailViewState): RegistrationEmailViewState {
        return oldState.copy(validationRepeatPasswordResult = DisposableValue(validationRepeatPasswordResult))
    }
}
