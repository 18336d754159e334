/*
 * Builds the next view state that turns the loader on.
 */
package com.lorveza.linduu.presentation.main.blockedUsers.actions

import com.lorveza.linduu.presentation.main.blockedUsers.BlockedUsersViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction : ViewStateAction<BlockedUsersViewState> {
    override fun newState(oldState: BlockedUsersViewState): BlockedUsersViewState {
        // The action takes no argument and sets true. Nothing in this action sets the loader value
        // to false.
        return oldState.copy(showLoader = DisposableValue(true))
    }
}
