/*
 * Produces the next outgoing-visits view state with goToChatScreen set to a DisposableValue
 * wrapping the given user data model.
 */
package com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.actions

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.OutgoingVisitsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToChatScreenAction(private val model: UserDataModel) : ViewStateAction<OutgoingVisitsViewState> {
    override fun newState(oldState: OutgoingVisitsViewState): OutgoingVisitsViewState {
        // Only goToChatScreen changes; all other fields come from oldState.
        return oldState.copy(goToChatScreen = DisposableValue(model))
    }
}
