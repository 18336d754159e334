/*
 * Reports an error by wrapping the given Throwable in a DisposableValue on showError of a copied
 * state. The throwable is stored, not thrown, and the other fields stay as they were.
 */
package com.lorveza.linduu.presentation.main.visits.item.incomigVisits.actions

import com.lorveza.linduu.presentation.main.visits.item.incomigVisits.IncomingVisitsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val throwable: Throwable) : ViewStateAction<IncomingVisitsViewState> {
    override fun newState(oldState: IncomingVisitsViewState): IncomingVisitsViewState {
        return oldState.copy(showError = DisposableValue(throwable))
    }
}
