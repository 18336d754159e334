/*
 * Stores a user id under goToUserScreen in the friends view state.
 */
package com.lorveza.linduu.presentation.main.friends.actions

import com.lorveza.linduu.presentation.main.friends.FriendsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToUserScreenAction(private val userId: Int) : ViewStateAction<FriendsViewState> {

    override fun newState(oldState: FriendsViewState): FriendsViewState {
        // Any Int, zero or negative included, is wrapped without checks.
        return oldState.copy(goToUserScreen = DisposableValue(userId))
    }
}
