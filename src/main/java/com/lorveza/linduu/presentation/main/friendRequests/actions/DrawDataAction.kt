/*
 * Puts the given list of friend requests into the friends field of the screen state.
 */
package com.lorveza.linduu.presentation.main.friendRequests.actions

import com.lorveza.linduu.domain.models.entities.user.FriendRequestsModel
import com.lorveza.linduu.presentation.main.friendRequests.FriendRequestsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawDataAction(private val friends: List<FriendRequestsModel>) :
    ViewStateAction<FriendRequestsViewState> {
    override fun newState(oldState: FriendRequestsViewState): FriendRequestsViewState {
        // The list is wrapped as given, so an empty list still gives a non-null friends value;
        // every other field comes from oldState.
        return oldState.copy(friends = DisposableValue(friends))
    }
}
