/*
 * Builds the next view state from a given list of blocked users.
 */
package com.lorveza.linduu.presentation.main.blockedUsers.actions

import com.lorveza.linduu.domain.models.entities.user.BlockedUserModel
import com.lorveza.linduu.presentation.main.blockedUsers.BlockedUsersViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawDataAction(private val blockedProfiles: List<BlockedUserModel>) :
    ViewStateAction<BlockedUsersViewState> {
    override fun newState(oldState: BlockedUsersViewState): BlockedUsersViewState {
        // copy keeps all other fields of oldState, including earlier loader or error values, and
        // replaces only blockedProfiles with a new wrapper.
        return oldState.copy(blockedProfiles = DisposableValue(blockedProfiles))
    }
}
