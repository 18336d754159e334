/*
 * Stores a ReportUserModel under goToReportUser in the friends view state.
 */
package com.lorveza.linduu.presentation.main.friends.actions

import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.presentation.main.friends.FriendsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToReportUserScreenAction(private val model: ReportUserModel) : ViewStateAction<FriendsViewState> {

    override fun newState(oldState: FriendsViewState): FriendsViewState {
        // copy returns a new state with only goToReportUser changed, and oldState itself is not
        // altered.
        return oldState.copy(goToReportUser = DisposableValue(model))
    }
}
