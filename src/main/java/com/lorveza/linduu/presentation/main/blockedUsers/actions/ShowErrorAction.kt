/*
 * Builds the next view state that carries a Throwable for the screen to show as an error.
 */
package com.lorveza.linduu.presentation.main.blockedUsers.actions

import com.lorveza.linduu.presentation.main.blockedUsers.BlockedUsersViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val throwable: Throwable) : ViewStateAction<BlockedUsersViewState> {
    override fun newState(oldState: BlockedUsersViewState): BlockedUsersViewState {
        // The throwable is wrapped as given, and copy leaves the list and other fields of oldState
        // in place.
        return oldState.copy(showError = DisposableValue(throwable))
    }
}
