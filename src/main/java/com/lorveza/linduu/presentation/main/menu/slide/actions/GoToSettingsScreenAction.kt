/*
 * Requests the settings screen: newState returns a copy of the old state whose goToSettingsScreen
 * is a new DisposableValue(true), leaving other fields untouched.
 */
package com.lorveza.linduu.presentation.main.menu.slide.actions

import com.lorveza.linduu.presentation.main.menu.slide.SlideMenuViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToSettingsScreenAction : ViewStateAction<SlideMenuViewState> {

    override fun newState(oldState: SlideMenuViewState): SlideMenuViewState = oldState.copy(
        goToSettingsScreen = DisposableValue(true)
    )

}
