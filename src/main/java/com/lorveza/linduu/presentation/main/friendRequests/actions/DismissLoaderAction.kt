/*
 * Sets dismissLoader to a new DisposableValue of true in a copy of the old state.
 */
package com.lorveza.linduu.presentation.main.friendRequests.actions

import com.lorveza.linduu.presentation.main.friendRequests.FriendRequestsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DismissLoaderAction() : ViewStateAction<FriendRequestsViewState> {
    override fun newState(oldState: FriendRequestsViewState): FriendRequestsViewState {
        // showLoader is not cleared, so one state can have both loader fields set.
        return oldState.copy(dismissLoader = DisposableValue(true))
    }
}
