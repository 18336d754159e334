/*
 * Stores the given Throwable in showError and keeps every other field of oldState.
 */
package com.lorveza.linduu.presentation.main.friendRequests.actions

import com.lorveza.linduu.presentation.main.friendRequests.FriendRequestsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val throwable: Throwable) : ViewStateAction<FriendRequestsViewState> {
    override fun newState(oldState: FriendRequestsViewState): FriendRequestsViewState {
        // Only the throwable object is kept, and its message is not read here.
        return oldState.copy(showError = DisposableValue(throwable))
    }
}
