/*
 * Produces the next outgoing-visits view state with pokeSuccess set to a DisposableValue of true.
 */
package com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.actions

import com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.OutgoingVisitsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawPokeSuccessAction : ViewStateAction<OutgoingVisitsViewState> {
    override fun newState(oldState: OutgoingVisitsViewState): OutgoingVisitsViewState {
        // All other fields of oldState carry over unchanged through copy.
        return oldState.copy(pokeSuccess = DisposableValue(true))
    }
}
