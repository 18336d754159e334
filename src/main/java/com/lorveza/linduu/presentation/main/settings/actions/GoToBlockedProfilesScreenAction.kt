/*
 * Turns a settings state into one that carries a blocked-profiles navigation request, keeping all
 * other fields.
 */
package com.lorveza.linduu.presentation.main.settings.actions

import com.lorveza.linduu.presentation.main.settings.SettingsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToBlockedProfilesScreenAction: ViewStateAction<SettingsViewState> {
    /**
     * The data class copy returns a new instance and leaves oldState unchanged.
     */
    override fun newState(oldState: SettingsViewState): SettingsViewState = oldState
        .copy(goToBlockedProfilesScreen = DisposableValue(true))
}
