/*
 * Requests the user screen for an id by setting goToUserScreen to a DisposableValue of that Int on
 * a copied state. No id value, such as zero or a negative one, is checked or rejected.
 */
package com.lorveza.linduu.presentation.main.visits.item.incomigVisits.actions

import com.lorveza.linduu.presentation.main.visits.item.incomigVisits.IncomingVisitsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToUserScreenAction(private val userId: Int) : ViewStateAction<IncomingVisitsViewState> {
    override fun newState(oldState: IncomingVisitsViewState): IncomingVisitsViewState {
        return oldState.copy(goToUserScreen = DisposableValue(userId))
    }
}
