/*
 * Carries a caller-chosen Int into the terms-and-conditions field, unlike the Boolean-only
 * navigation actions.
 */
package com.lorveza.linduu.presentation.main.settings.actions

import com.lorveza.linduu.presentation.main.settings.SettingsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

/**
 * The type value is stored as given, with no range check.
 */
class GoToTermsAndConditionsScreenAction(private val type: Int) : ViewStateAction<SettingsViewState> {
    override fun newState(oldState: SettingsViewState): SettingsViewState {
        return oldState.copy(goToTermsAndConditionsScreen = DisposableValue(type))
    }
}
