/*
 * Reducer that signals a move to the language screen by setting goToLanguageScreen in a copy of
 * the restore-password view state.
 */
package com.lorveza.linduu.presentation.auth.restorePassword.actions

import com.lorveza.linduu.presentation.auth.restorePassword.RestorePasswordViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToLanguageScreenAction : ViewStateAction<RestorePasswordViewState> {
    override fun newState(oldState: RestorePasswordViewState): RestorePasswordViewState {
        // Other fields, including goToLoginScreen, are left as they were.
        return oldState.copy(goToLanguageScreen = DisposableValue(true))
    }
}
