/*
 * Requests the user's own profile screen: newState copies the old state with goToMyProfileScreen
 * set to a new DisposableValue(true), all other fields unchanged.
 */
package com.lorveza.linduu.presentation.main.menu.slide.actions

import com.lorveza.linduu.presentation.main.menu.slide.SlideMenuViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToMyProfileScreenAction : ViewStateAction<SlideMenuViewState> {

    override fun newState(oldState: SlideMenuViewState): SlideMenuViewState = oldState.copy(
        goToMyProfileScreen = DisposableValue(true)
    )

}
