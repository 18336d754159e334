/*
 * Reducer that asks the restore-password screen to show its loader by setting showLoader in a copy
 * of the state.
 */
package com.lorveza.linduu.presentation.auth.restorePassword.actions

import com.lorveza.linduu.presentation.auth.restorePassword.RestorePasswordViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawLoaderAction : ViewStateAction<RestorePasswordViewState> {
    override fun newState(oldState: RestorePasswordViewState): RestorePasswordViewState {
        // Each call wraps true in a new DisposableValue, even when the old state already held one.
        return oldState.copy(showLoader = DisposableValue(true))
    }
}
