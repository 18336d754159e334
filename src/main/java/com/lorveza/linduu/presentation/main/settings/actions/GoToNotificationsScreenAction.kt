/*
 * Adds a notifications navigation request to the settings state; requests already held in the
 * other fields survive the copy.
 */
package com.lorveza.linduu.presentation.main.settings.actions

import com.lorveza.linduu.presentation.main.settings.SettingsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToNotificationsScreenAction: ViewStateAction<SettingsViewState> {

    override fun newState(oldState: SettingsViewState): SettingsViewState = oldState
        .copy(goToNotificationsScreen = DisposableValue(true))
}
