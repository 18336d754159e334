/*
 * Builds the next view state that holds a list position to refresh.
 */
package com.lorveza.linduu.presentation.main.blockedUsers.actions

import com.lorveza.linduu.presentation.main.blockedUsers.BlockedUsersViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class UpdateListAction(private val position: Int) : ViewStateAction<BlockedUsersViewState> {
    override fun newState(oldState: BlockedUsersViewState): BlockedUsersViewState {
        // The position is stored without a range check, and the other fields come over from
        // oldState through copy.
        return oldState.copy(updateList = DisposableValue(position))
    }
}
