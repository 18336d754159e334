/*
 * Stores a password validation result in the login view state, wrapped as passed in without being
 * inspected, and copies every other field from oldState unchanged.
 */
package com.lorveza.linduu.presentation.auth.login.actions

import com.lorveza.linduu.other.validator.ValidationResult
import com.lorveza.linduu.presentation.auth.login.LoginViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ValidatePasswordAction(private val validationPasswordResult: ValidationResult<Boolean>) : ViewStateAction<LoginViewState> {
    override fun newState(oldState: LoginViewState) = oldState.copy(validationPasswordResult = DisposableValue(validationPasswordResult))
}
