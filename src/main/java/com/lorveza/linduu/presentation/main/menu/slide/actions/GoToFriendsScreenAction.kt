/*
 * Requests the friends screen: newState returns a copy of the old state whose goToFriendsScreen is
 * a new DisposableValue(true), with every other field left unchanged.
 */
package com.lorveza.linduu.presentation.main.menu.slide.actions

import com.lorveza.linduu.presentation.main.menu.slide.SlideMenuViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToFriendsScreenAction : ViewStateAction<SlideMenuViewState> {

    override fun newState(oldState: SlideMenuViewState): SlideMenuViewState = oldState.copy(
        goToFriendsScreen = DisposableValue(true)
    )

}
