/*
 * Produces the next outgoing-visits view state with showLoader set to a DisposableValue of true.
 */
package com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.actions

import com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.OutgoingVisitsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction : ViewStateAction<OutgoingVisitsViewState> {
    override fun newState(oldState: OutgoingVisitsViewState): OutgoingVisitsViewState {
        // No action in this package sets showLoader to false; each instance only raises the flag.
        return oldState.copy(showLoader = DisposableValue(true))
    }
}
