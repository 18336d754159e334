/*
 * Leaves the settings state as it is and returns the same instance, so applying it requests no
 * navigation.
 */
package com.lorveza.linduu.presentation.main.settings.actions

import com.lorveza.linduu.presentation.main.settings.SettingsViewState
import com.bravodex.mvvm.actions.ViewStateAction

class NothingAction : ViewStateAction<SettingsViewState> {
    override fun newState(oldState: SettingsViewState): SettingsViewState {
        return oldState
    }
}
