/*
 * Holds the restore-password screen's state as one immutable data class whose values are all
 * wrapped in DisposableValue.
 */
package com.lorveza.linduu.presentation.auth.restorePassword

import com.lorveza.linduu.domain.models.responseModels.SendNewPasswordResponseModel
import com.lorveza.linduu.domain.models.responseModels.ValidateEmailResponseModel
import com.lorveza.linduu.other.validator.ValidationResult
import com.bravodex.mvvm.models.DisposableValue

/**
 * Every property is nullable and defaults to null, so the no-argument constructor used by
 * getInitialState sets nothing. emailExists and emailNotExists are separate properties, not one
 * flag.
 */
data class RestorePasswordViewState(
    val drawRestorePasswordDialogState: DisposableValue<SendNewPasswordResponseModel>? = null,
    val showLoader: DisposableValue<Boolean>? = null,
    val showError: DisposableValue<Throwable>? = null,
    val validationEmailResult: DisposableValue<ValidateEmailResponseModel>? = null,
    val emailExists: DisposableValue<Boolean>? = null,
    val emailNotExists: DisposableValue<Boolean>? = null,
    val goToLanguageScreen: DisposableValue<Boolean>? = null,
    val emailError: DisposableValue<ValidationResult<Boolean>>? = null,
    val goToLoginScreen: DisposableValue<Boolean>? = null
)
