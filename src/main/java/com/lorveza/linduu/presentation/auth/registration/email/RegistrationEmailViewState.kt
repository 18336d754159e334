/*
 * Holds the registration email screen's state as one immutable snapshot, where each loader, error,
 * email-check, validation and navigation signal is an optional value wrapped in DisposableValue.
 */
package com.lorveza.linduu.presentation.auth.registration.email

import com.lorveza.linduu.domain.models.responseModels.ValidateEmailResponseModel
import com.lorveza.linduu.other.validator.ValidationResult
import com.bravodex.mvvm.models.DisposableValue

/**
 * Every field defaults to null, so a new instance or a data-class copy() only needs to name the
 * signals that changed. The email check result uses ValidateEmailResponseModel, while the email
 * and password checks use ValidationResult<Boolean>.
 */
data class RegistrationEmailViewState(

    val showLoader: DisposableValue<Boolean>? = null,
    val dismissLoader: DisposableValue<Boolean>? = null,
    val showError: DisposableValue<Throwable>? = null,

    val emailExist: DisposableValue<Boolean>? = null,
    val emailNotAllowed: DisposableValue<Boolean>? = null,

    val validationEmailResult: DisposableValue<ValidateEmailResponseModel>? = null,
    val emailError: DisposableValue<ValidationResult<Boolean>>? = null,
    val validationPasswordResult: DisposableValue<ValidationResult<Boolean>>? = null,
    val validationRepeatPasswordResult: DisposableValue<ValidationResult<Boolean>>? = null,

    val goToUserNameScreen: DisposableValue<Boolean>? = null,
    val goToLanguageScreen: DisposableValue<Boolean>? = null,
    val goToLoginScreen: DisposableValue<Boolean>? = null
)
