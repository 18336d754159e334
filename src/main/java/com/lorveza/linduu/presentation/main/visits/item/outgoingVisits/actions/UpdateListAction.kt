/*
 * Produces the next outgoing-visits view state with updateList set to a DisposableValue holding
 * the given list position.
 */
package com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.actions

import com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.OutgoingVisitsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class UpdateListAction(private val position: Int) : ViewStateAction<OutgoingVisitsViewState> {
    override fun newState(oldState: OutgoingVisitsViewState): OutgoingVisitsViewState {
        // The position is stored without any range check.
        return oldState.copy(updateList = DisposableValue(position))
    }
}
