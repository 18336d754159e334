/*
 * Requests the friend requests screen: newState copies the old state, setting
 * goToFriendRequestsScreen to a new DisposableValue(true) and keeping all other fields as they
 * were.
 */
package com.lorveza.linduu.presentation.main.menu.slide.actions

import com.lorveza.linduu.presentation.main.menu.slide.SlideMenuViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToFriendRequestsScreenAction : ViewStateAction<SlideMenuViewState> {

    override fun newState(oldState: SlideMenuViewState): SlideMenuViewState = oldState.copy(
        goToFriendRequestsScreen = DisposableValue(true)
    )

}
