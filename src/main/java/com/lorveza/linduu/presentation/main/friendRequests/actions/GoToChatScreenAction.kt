/*
 * Stores the given UserDataModel in goToChatScreenState of a copied state, and changes no other
 * field.
 */
package com.lorveza.linduu.presentation.main.friendRequests.actions

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.presentation.main.friendRequests.FriendRequestsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToChatScreenAction(private val model: UserDataModel) : ViewStateAction<FriendRequestsViewState> {
    override fun newState(oldState: FriendRequestsViewState): FriendRequestsViewState {
        // Each call wraps the model in a new DisposableValue, so applying the same action twice
        // gives two separate wrappers.
        return oldState.copy(goToChatScreenState = DisposableValue(model))
    }
}
