/*
 * Produces the next outgoing-visits view state with goToReportUser set to a DisposableValue
 * wrapping the given report model.
 */
package com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.actions

import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.OutgoingVisitsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToReportUserScreenAction(private val model: ReportUserModel) : ViewStateAction<OutgoingVisitsViewState> {
    override fun newState(oldState: OutgoingVisitsViewState): OutgoingVisitsViewState {
        // Only goToReportUser changes; every other field is carried over from oldState.
        return oldState.copy(goToReportUser = DisposableValue(model))
    }
}
