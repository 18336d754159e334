/*
 * Marks a successful poke by setting pokeSuccess to a new DisposableValue(true) on a copy of the
 * old state, leaving every other field as it was.
 */
package com.lorveza.linduu.presentation.main.visits.item.incomigVisits.actions

import com.lorveza.linduu.presentation.main.visits.item.incomigVisits.IncomingVisitsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawPokeSuccessAction : ViewStateAction<IncomingVisitsViewState> {
    override fun newState(oldState: IncomingVisitsViewState): IncomingVisitsViewState {
        return oldState.copy(pokeSuccess = DisposableValue(true))
    }
}
