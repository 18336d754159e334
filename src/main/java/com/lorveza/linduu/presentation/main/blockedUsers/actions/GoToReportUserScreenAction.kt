/*
 * Builds the next view state that asks for the report screen for a given ReportUserModel.
 */
package com.lorveza.linduu.presentation.main.blockedUsers.actions

import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.presentation.main.blockedUsers.BlockedUsersViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToReportUserScreenAction(private val reportUserModel: ReportUserModel) :
    ViewStateAction<BlockedUsersViewState> {
    override fun newState(oldState: BlockedUsersViewState): BlockedUsersViewState {
        // copy carries the other fields of oldState over unchanged, so earlier list or error
        // values stay in the new state.
        return oldState.copy(goToReportUserScreen = DisposableValue(reportUserModel))
    }
}
