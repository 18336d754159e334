/*
 * Reducer that records in the restore-password view state that the entered email was found.
 */
package com.lorveza.linduu.presentation.auth.restorePassword.actions

import com.lorveza.linduu.presentation.auth.restorePassword.RestorePasswordViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawEmailExistAction : ViewStateAction<RestorePasswordViewState> {
    override fun newState(oldState: RestorePasswordViewState): RestorePasswordViewState {
        // copy changes only emailExists, so an earlier emailNotExists value is kept, not cleared.
        return oldState.copy(emailExists = DisposableValue(true))
    }
}
