/*
 * Requests the gifts screen: newState copies the old state and sets only goToGiftsScreen to a new
 * DisposableValue(true), so other pending values are kept.
 */
package com.lorveza.linduu.presentation.main.menu.slide.actions

import com.lorveza.linduu.presentation.main.menu.slide.SlideMenuViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToGiftsScreenAction : ViewStateAction<SlideMenuViewState> {

    override fun newState(oldState: SlideMenuViewState): SlideMenuViewState = oldState.copy(
        goToGiftsScreen = DisposableValue(true)
    )

}
