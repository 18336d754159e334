/*
 * State for the change-password screen. Every field defaults to null, and the fragment ignores any
 * null field.
 */
package com.lorveza.linduu.presentation.main.changePassword

import com.lorveza.linduu.domain.models.responseModels.ChangePasswordResponseModel
import com.bravodex.mvvm.models.DisposableValue

data class ChangePasswordViewState(
    val drawData: DisposableValue<ChangePasswordResponseModel>? = null,
    val showLoader: DisposableValue<Boolean>? = null,
    val showError: DisposableValue<Throwable>? = null
)
