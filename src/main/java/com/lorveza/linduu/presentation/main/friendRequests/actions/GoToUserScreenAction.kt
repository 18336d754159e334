/*
 * Stores the given user id in goToUserScreen of a copied state.
 */
package com.lorveza.linduu.presentation.main.friendRequests.actions

import com.lorveza.linduu.presentation.main.friendRequests.FriendRequestsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToUserScreenAction(private val userId: Int) : ViewStateAction<FriendRequestsViewState> {
    override fun newState(oldState: FriendRequestsViewState): FriendRequestsViewState {
        // The Int is stored without a check, so a zero or negative id passes through unchanged.
        return oldState.copy(goToUserScreen = DisposableValue(userId))
    }
}
