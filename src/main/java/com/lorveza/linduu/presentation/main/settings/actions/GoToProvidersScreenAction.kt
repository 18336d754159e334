/*
 * Sets the providers field to a fresh DisposableValue(true), replacing any earlier value in that
 * field, and keeps the rest.
 */
package com.lorveza.linduu.presentation.main.settings.actions

import com.lorveza.linduu.presentation.main.settings.SettingsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToProvidersScreenAction: ViewStateAction<SettingsViewState> {
    override fun newState(oldState: SettingsViewState): SettingsViewState = oldState
        .copy(goToProvidersScreen = DisposableValue(true))
}
