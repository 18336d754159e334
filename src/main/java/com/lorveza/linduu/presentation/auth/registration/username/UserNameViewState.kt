/*
 * Holds the immutable screen state for the user-name registration step. Each field starts as null
 * and is filled only when an action's newState returns a copy with one field replaced and every
 * other field carried over.
 */
package com.lorveza.linduu.presentation.auth.registration.username

import com.lorveza.linduu.domain.models.dataModels.RegisterUserModel
import com.lorveza.linduu.domain.models.responseModels.ValidateUserNameResponseModel
import com.lorveza.linduu.other.validator.ValidationResult
import com.bravodex.mvvm.models.DisposableValue

/**
 * A null field means no action has set that field yet.
 */
data class UserNameViewState(
    val showLoader: DisposableValue<Boolean>? = null,
    val dismissLoader: DisposableValue<Boolean>? = null,
    val showError: DisposableValue<Throwable>? = null,
    val goToRegistrationLocationScreen: DisposableValue<RegisterUserModel>? = null,
    val goBackAction: DisposableValue<Boolean>? = null,
    val goToMainRegistrationScreenAction: DisposableValue<Boolean>? = null,
    val registerSuccess: DisposableValue<Boolean>? = null,
    val validationNameResult: DisposableValue<ValidateUserNameResponseModel>? = null,
    val userName: DisposableValue<String>? = null,
    val userNameError: DisposableValue<ValidationResult<Boolean>>? = null,
)
