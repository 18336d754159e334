/*
 * Stores a list position in updateList of a copied state.
 */
package com.lorveza.linduu.presentation.main.friendRequests.actions

import com.lorveza.linduu.presentation.main.friendRequests.FriendRequestsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class UpdateListAction(private val position: Int) : ViewStateAction<FriendRequestsViewState> {
    override fun newState(oldState: FriendRequestsViewState): FriendRequestsViewState {
        // The position is not checked against the size of friends, so any Int, including a
        // negative one, is stored as given.
        return oldState.copy(updateList = DisposableValue(position))
    }
}
