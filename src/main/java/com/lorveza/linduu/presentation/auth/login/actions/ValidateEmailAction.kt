/*
 * Stores an email validation result in the login view state, wrapped as passed in without being
 * inspected, and takes every other field from oldState.
 */
package com.lorveza.linduu.presentation.auth.login.actions

import com.lorveza.linduu.other.validator.ValidationResult
import com.lorveza.linduu.presentation.auth.login.LoginViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ValidateEmailAction(private val validationEmailResult: ValidationResult<Boolean>) : ViewStateAction<LoginViewState> {
    override fun newState(oldState: LoginViewState) = oldState.copy(validationEmailResult = DisposableValue(validationEmailResult))
}
