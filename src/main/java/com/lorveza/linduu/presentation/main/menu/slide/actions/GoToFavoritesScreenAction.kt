/*
 * Requests the favorites screen: newState returns a copy of the old state with goToFavoritesScreen
 * set to a new DisposableValue(true), leaving every other field unchanged.
 */
package com.lorveza.linduu.presentation.main.menu.slide.actions

import com.lorveza.linduu.presentation.main.menu.slide.SlideMenuViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToFavoritesScreenAction : ViewStateAction<SlideMenuViewState> {

    override fun newState(oldState: SlideMenuViewState): SlideMenuViewState = oldState.copy(
        goToFavoritesScreen = DisposableValue(true)
    )

}
