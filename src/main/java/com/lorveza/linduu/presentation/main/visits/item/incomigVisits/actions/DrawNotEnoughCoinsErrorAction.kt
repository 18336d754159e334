/*
 * Flags a not-enough-coins error by copying the old state with notEnoughCoinsError set to a new
 * DisposableValue(true). This action never sets the flag to false.
 */
package com.lorveza.linduu.presentation.main.visits.item.incomigVisits.actions

import com.lorveza.linduu.presentation.main.visits.item.incomigVisits.IncomingVisitsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawNotEnoughCoinsErrorAction : ViewStateAction<IncomingVisitsViewState> {
    override fun newState(oldState: IncomingVisitsViewState): IncomingVisitsViewState {
        return oldState.copy(notEnoughCoinsError = DisposableValue(true))
    }
}
