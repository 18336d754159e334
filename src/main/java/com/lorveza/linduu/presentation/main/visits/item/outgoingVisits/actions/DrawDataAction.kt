/*
 * Produces the next outgoing-visits view state carrying the given list of visit models, wrapped in
 * a DisposableValue.
 */
package com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.actions

import com.lorveza.linduu.domain.models.entities.user.OutgoingVisitsModel
import com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.OutgoingVisitsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawDataAction(private val visitList: List<OutgoingVisitsModel>) : ViewStateAction<OutgoingVisitsViewState> {
    override fun newState(oldState: OutgoingVisitsViewState): OutgoingVisitsViewState {
        // Each call builds a new wrapper, even when the same list is passed again.
        return oldState.copy(visits = DisposableValue(visitList))
    }
}
