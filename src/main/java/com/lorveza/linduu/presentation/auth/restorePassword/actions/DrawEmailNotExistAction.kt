/*
 * Reducer that records in the restore-password view state that the entered email was not found.
 */
package com.lorveza.linduu.presentation.auth.restorePassword.actions

import com.lorveza.linduu.presentation.auth.restorePassword.RestorePasswordViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawEmailNotExistAction : ViewStateAction<RestorePasswordViewState> {
    override fun newState(oldState: RestorePasswordViewState): RestorePasswordViewState {
        // Only emailNotExists changes; any emailExists value already in the state stays as it was.
        return oldState.copy(emailNotExists = DisposableValue(true))
    }

}
