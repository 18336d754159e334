/*
 * Stores the given ReportUserModel in goToReportUser of a copied state, and changes no other
 * field.
 */
package com.lorveza.linduu.presentation.main.friendRequests.actions

import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.presentation.main.friendRequests.FriendRequestsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToReportUserScreenAction(private val model: ReportUserModel) : ViewStateAction<FriendRequestsViewState> {
    override fun newState(oldState: FriendRequestsViewState): FriendRequestsViewState {
        // The model is fixed when the action is built, so newState writes that same model
        // whichever state it is applied to.
        return oldState.copy(goToReportUser = DisposableValue(model))
    }
}
