/*
 * Builds the next incoming-visits view state by putting the given list position, wrapped in a
 * DisposableValue, into updateList.
 */
package com.lorveza.linduu.presentation.main.visits.item.incomigVisits.actions

import com.lorveza.linduu.presentation.main.visits.item.incomigVisits.IncomingVisitsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class UpdateListAction(private val position: Int) : ViewStateAction<IncomingVisitsViewState> {

    override fun newState(oldState: IncomingVisitsViewState): IncomingVisitsViewState {
        // copy keeps every other field of the old state, so UpdateListAction(3) changes only
        // updateList, which then wraps 3.
        return oldState.copy(updateList = DisposableValue(position))
    }
}
