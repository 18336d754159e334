/*
 * Reducer that signals a move to the login screen by setting goToLoginScreen in a copy of the
 * restore-password view state.
 */
package com.lorveza.linduu.presentation.auth.restorePassword.actions

import com.lorveza.linduu.presentation.auth.restorePassword.RestorePasswordViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToLoginScreenAction : ViewStateAction<RestorePasswordViewState> {
    override fun newState(oldState: RestorePasswordViewState): RestorePasswordViewState {
        // Other fields, including goToLanguageScreen, are kept.
        return oldState.copy(goToLoginScreen = DisposableValue(true))
    }
}
