/*
 * Reducer that places the result of an email validation request into the restore-password view
 * state under validationEmailResult.
 */
package com.lorveza.linduu.presentation.auth.restorePassword.actions

import com.lorveza.linduu.domain.models.responseModels.ValidateEmailResponseModel
import com.lorveza.linduu.presentation.auth.restorePassword.RestorePasswordViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ValidateEmailAction(private val validationEmailResult: ValidateEmailResponseModel) :
    ViewStateAction<RestorePasswordViewState> {
    override fun newState(oldState: RestorePasswordViewState): RestorePasswordViewState {
        // Sets validationEmailResult only; emailExists and emailNotExists come from their own
        // actions, not from this result.
        return oldState.copy(validationEmailResult = DisposableValue(validationEmailResult))
    }
}
