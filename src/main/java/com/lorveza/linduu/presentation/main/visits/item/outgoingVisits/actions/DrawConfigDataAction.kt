/*
 * Produces the next outgoing-visits view state with the given user model stored in it.
 */
package com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.actions

import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.OutgoingVisitsViewState
import com.bravodex.mvvm.actions.ViewStateAction

class DrawConfigDataAction(private val model: UserModel) : ViewStateAction<OutgoingVisitsViewState> {
    override fun newState(oldState: OutgoingVisitsViewState): OutgoingVisitsViewState {
        // Stores the model directly, unwrapped, unlike the fields the other actions in this
        // package set.
        return oldState.copy(userModel = model)
    }
}
