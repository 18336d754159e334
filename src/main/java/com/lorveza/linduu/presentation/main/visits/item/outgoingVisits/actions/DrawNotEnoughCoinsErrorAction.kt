/*
 * Produces the next outgoing-visits view state with notEnoughCoinsError set to a DisposableValue
 * of true.
 */
package com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.actions

import com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.OutgoingVisitsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

/**
 * No arguments: every instance sets the same true flag, never false.
 */
class DrawNotEnoughCoinsErrorAction : ViewStateAction<OutgoingVisitsViewState> {
    override fun newState(oldState: OutgoingVisitsViewState): OutgoingVisitsViewState {
        return oldState.copy(notEnoughCoinsError = DisposableValue(true))
    }
}
