/*
 * Holds the login screen's state as one immutable value, where each field wraps a navigation
 * target, loader flag, error, validation result or email check in a DisposableValue.
 */
package com.lorveza.linduu.presentation.auth.login

import com.lorveza.linduu.domain.models.dataModels.UserRegistrationDataModel
import com.lorveza.linduu.other.validator.ValidationResult
import com.bravodex.mvvm.models.DisposableValue

/**
 * Every field defaults to null, so a state built with named arguments or copy() sets only the
 * values it carries and leaves the rest empty.
 */
data class LoginViewState(
    val goToRestorePasswordScreen: DisposableValue<Boolean>? = null,
    val goToMainScreen: DisposableValue<Boolean>? = null,
    val goToRegistrationScreen: DisposableValue<Boolean>? = null,
    val showLoader: DisposableValue<Boolean>? = null,
    val showError: DisposableValue<Throwable>? = null,
    val goToLanguageScreen: DisposableValue<Boolean>? = null,
    val successSignIn: DisposableValue<Boolean>? = null,
    val successSignUp: DisposableValue<Boolean>? = null,
    val goToRegistrationLocationScreen: DisposableValue<UserRegistrationDataModel>? = null,
    val goToUserNameScreen: DisposableValue<UserRegistrationDataModel>? = null,
    val validationEmailResult: DisposableValue<ValidationResult<Boolean>>? = null,
    val validationPasswordResult: DisposableValue<ValidationResult<Boolean>>? = null,
    val emailExists: DisposableValue<Boolean>? = null,
)
