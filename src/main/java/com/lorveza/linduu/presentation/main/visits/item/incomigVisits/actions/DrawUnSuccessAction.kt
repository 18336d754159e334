/*
 * Records a failure message by wrapping the given string in a DisposableValue on the unSuccess
 * field of a copied state. An empty message is stored as it is.
 */
package com.lorveza.linduu.presentation.main.visits.item.incomigVisits.actions

import com.lorveza.linduu.presentation.main.visits.item.incomigVisits.IncomingVisitsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawUnSuccessAction(private val message: String) : ViewStateAction<IncomingVisitsViewState> {
    override fun newState(oldState: IncomingVisitsViewState): IncomingVisitsViewState {
        return oldState.copy(unSuccess = DisposableValue(message))
    }
}
