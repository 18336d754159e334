/*
 * Requests the report user screen. newState copies the old state and sets goToReportUser to a
 * DisposableValue around the given ReportUserModel, keeping all other fields of the old state.
 */
package com.lorveza.linduu.presentation.main.visits.item.incomigVisits.actions

import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.presentation.main.visits.item.incomigVisits.IncomingVisitsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToReportUserScreenAction(private val model: ReportUserModel) : ViewStateAction<IncomingVisitsViewState> {
    override fun newState(oldState: IncomingVisitsViewState): IncomingVisitsViewState {
        return oldState.copy(goToReportUser = DisposableValue(model))
    }
}
