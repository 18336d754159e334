/*
 * Requests the providers screen: newState copies the old state, setting goToProvidersScreen to a
 * new DisposableValue(true) and keeping every other field as before.
 */
package com.lorveza.linduu.presentation.main.menu.slide.actions

import com.lorveza.linduu.presentation.main.menu.slide.SlideMenuViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToProvidersScreenAction : ViewStateAction<SlideMenuViewState> {

    override fun newState(oldState: SlideMenuViewState): SlideMenuViewState = oldState.copy(
        goToProvidersScreen = DisposableValue(true)
    )

}
