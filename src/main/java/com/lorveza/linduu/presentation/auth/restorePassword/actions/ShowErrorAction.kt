/*
 * Reducer that puts a thrown error into the restore-password view state as showError, leaving the
 * other fields untouched.
 */
package com.lorveza.linduu.presentation.auth.restorePassword.actions

import com.lorveza.linduu.presentation.auth.restorePassword.RestorePasswordViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val throwable: Throwable) : ViewStateAction<RestorePasswordViewState> {
    override fun newState(oldState: RestorePasswordViewState): RestorePasswordViewState {
        // The Throwable is stored unchanged rather than converted to a message.
        return oldState.copy(showError = DisposableValue(throwable))
    }
}
