/*
 * Builds the next friends view state holding a new friend list.
 */
package com.lorveza.linduu.presentation.main.friends.actions

import com.lorveza.linduu.domain.models.entities.user.FriendModel
import com.lorveza.linduu.presentation.main.friends.FriendsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawDataAction(private val friends: List<FriendModel>) : ViewStateAction<FriendsViewState> {

    override fun newState(oldState: FriendsViewState): FriendsViewState {
        // Each call wraps the list in a new DisposableValue, even when it equals the list already
        // held.
        return oldState.copy(friends = DisposableValue(friends))
    }
}
