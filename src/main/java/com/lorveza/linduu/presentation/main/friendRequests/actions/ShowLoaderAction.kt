/*
 * Sets showLoader to a new DisposableValue of true in a copied state.
 */
package com.lorveza.linduu.presentation.main.friendRequests.actions

import com.lorveza.linduu.presentation.main.friendRequests.FriendRequestsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction() : ViewStateAction<FriendRequestsViewState> {
    override fun newState(oldState: FriendRequestsViewState): FriendRequestsViewState {
        // dismissLoader is not cleared, so a state that already had it set keeps both values.
        return oldState.copy(showLoader = DisposableValue(true))
    }
}
