/*
 * Requests the static-text screen by copying the settings state; a new DisposableValue replaces
 * the field even if it already holds one.
 */
package com.lorveza.linduu.presentation.main.settings.actions

import com.lorveza.linduu.presentation.main.settings.SettingsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToStaticTextScreenAction : ViewStateAction<SettingsViewState> {
    override fun newState(oldState: SettingsViewState): SettingsViewState = oldState
        .copy(goToStaticTextScreen = DisposableValue(true))
}
