/*
 * Stores a list position under updateList in the friends view state.
 */
package com.lorveza.linduu.presentation.main.friends.actions

import com.lorveza.linduu.presentation.main.friends.FriendsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class UpdateListAction(private val position: Int) : ViewStateAction<FriendsViewState> {

    override fun newState(oldState: FriendsViewState): FriendsViewState {
        // The position is wrapped as given, with no bounds check.
        return oldState.copy(updateList = DisposableValue(position))
    }
}
