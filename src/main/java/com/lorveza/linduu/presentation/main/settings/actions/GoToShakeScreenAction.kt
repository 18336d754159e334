/*
 * Returns a copy of the settings state whose shake-screen field holds a new DisposableValue(true);
 * oldState is not modified.
 */
package com.lorveza.linduu.presentation.main.settings.actions

import com.lorveza.linduu.presentation.main.settings.SettingsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToShakeScreenAction: ViewStateAction<SettingsViewState> {
    override fun newState(oldState: SettingsViewState): SettingsViewState {
        return oldState.copy(goToShakeScreen = DisposableValue(true))
    }
}
