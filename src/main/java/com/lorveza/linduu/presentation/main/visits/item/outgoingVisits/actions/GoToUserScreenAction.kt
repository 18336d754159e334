/*
 * Produces the next outgoing-visits view state with goToUserScreen set to a DisposableValue
 * holding the given user id.
 */
package com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.actions

import com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.OutgoingVisitsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

/**
 * Any Int is accepted; the id is not checked.
 */
class GoToUserScreenAction(private val userId: Int) : ViewStateAction<OutgoingVisitsViewState> {
    override fun newState(oldState: OutgoingVisitsViewState): OutgoingVisitsViewState {
        return oldState.copy(goToUserScreen = DisposableValue(userId))
    }
}
