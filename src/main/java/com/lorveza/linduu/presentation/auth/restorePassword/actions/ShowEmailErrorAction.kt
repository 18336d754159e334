/*
 * Reducer that hands the email field's validation result to the restore-password view state so the
 * screen can show an error for it.
 */
package com.lorveza.linduu.presentation.auth.restorePassword.actions

import com.lorveza.linduu.other.validator.ValidationResult
import com.lorveza.linduu.presentation.auth.restorePassword.RestorePasswordViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowEmailErrorAction(private val emailError: ValidationResult<Boolean>) :
    ViewStateAction<RestorePasswordViewState> {
    override fun newState(oldState: RestorePasswordViewState): RestorePasswordViewState {
        // The result is stored whole, not reduced to a flag, so the screen gets its full content.
        return oldState.copy(emailError = DisposableValue(emailError))
    }
}
