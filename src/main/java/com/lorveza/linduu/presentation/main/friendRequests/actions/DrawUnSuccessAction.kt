/*
 * Sets unSuccess to the given message, wrapped in a new DisposableValue, while copy keeps the rest
 * of oldState.
 */
package com.lorveza.linduu.presentation.main.friendRequests.actions

import com.lorveza.linduu.presentation.main.friendRequests.FriendRequestsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawUnSuccessAction(private val message: String) : ViewStateAction<FriendRequestsViewState> {
    override fun newState(oldState: FriendRequestsViewState): FriendRequestsViewState {
        // An empty message is stored as it is, without a check.
        return oldState.copy(unSuccess = DisposableValue(message))
    }
}
