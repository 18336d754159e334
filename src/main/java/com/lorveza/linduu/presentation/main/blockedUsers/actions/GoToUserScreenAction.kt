/*
 * Builds the next view state that holds a numeric user id for moving to a user screen.
 */
package com.lorveza.linduu.presentation.main.blockedUsers.actions

import com.lorveza.linduu.presentation.main.blockedUsers.BlockedUsersViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToUserScreenAction(private val userId: Int) : ViewStateAction<BlockedUsersViewState> {
    override fun newState(oldState: BlockedUsersViewState): BlockedUsersViewState {
        // Only goToUserScreen changes, and copy keeps the rest of oldState as it was.
        return oldState.copy(goToUserScreen = DisposableValue(userId))
    }
}
