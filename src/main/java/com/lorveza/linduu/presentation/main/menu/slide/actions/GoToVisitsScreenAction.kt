/*
 * Requests the visits screen: newState copies the old state and sets only goToVisitsScreen to a
 * new DisposableValue(true), so other pending values survive.
 */
package com.lorveza.linduu.presentation.main.menu.slide.actions

import com.lorveza.linduu.presentation.main.menu.slide.SlideMenuViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToVisitsScreenAction : ViewStateAction<SlideMenuViewState> {

    override fun newState(oldState: SlideMenuViewState): SlideMenuViewState = oldState.copy(
        goToVisitsScreen = DisposableValue(true)
    )

}
