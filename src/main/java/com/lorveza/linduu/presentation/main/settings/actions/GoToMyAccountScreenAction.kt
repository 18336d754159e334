/*
 * Marks the settings state with a my-account navigation request and copies every other field
 * unchanged from the old state.
 */
package com.lorveza.linduu.presentation.main.settings.actions

import com.lorveza.linduu.presentation.main.settings.SettingsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToMyAccountScreenAction: ViewStateAction<SettingsViewState> {

    override fun newState(oldState: SettingsViewState): SettingsViewState = oldState
        .copy(goToMyAccountScreen = DisposableValue(true))

}
