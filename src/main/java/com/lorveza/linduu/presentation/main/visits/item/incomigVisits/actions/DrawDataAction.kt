/*
 * Puts a visit list into the state. Each newState call wraps it in a fresh DisposableValue, so
 * even an identical or empty list yields a new wrapper, while the other fields are copied over.
 */
package com.lorveza.linduu.presentation.main.visits.item.incomigVisits.actions

import com.lorveza.linduu.domain.models.entities.user.IncomingVisitsModel
import com.lorveza.linduu.presentation.main.visits.item.incomigVisits.IncomingVisitsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawDataAction(private val visitList: List<IncomingVisitsModel>) : ViewStateAction<IncomingVisitsViewState> {
    override fun newState(oldState: IncomingVisitsViewState): IncomingVisitsViewState {
        return oldState.copy(visits = DisposableValue(visitList))
    }
}
