/*
 * Requests the poke screen: newState returns a copy of the old state with goToPokeScreen set to a
 * new DisposableValue(true), nothing else changed.
 */
package com.lorveza.linduu.presentation.main.menu.slide.actions

import com.lorveza.linduu.presentation.main.menu.slide.SlideMenuViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToPokeScreenAction : ViewStateAction<SlideMenuViewState> {

    override fun newState(oldState: SlideMenuViewState): SlideMenuViewState = oldState.copy(
        goToPokeScreen = DisposableValue(true)
    )

}
