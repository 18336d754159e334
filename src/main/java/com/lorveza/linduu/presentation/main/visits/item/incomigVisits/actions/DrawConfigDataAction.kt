/*
 * Stores the given UserModel in the state by copying the old state with only userModel replaced.
 * All other fields, including any wrapped values still set, carry over unchanged.
 */
package com.lorveza.linduu.presentation.main.visits.item.incomigVisits.actions

import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.lorveza.linduu.presentation.main.visits.item.incomigVisits.IncomingVisitsViewState
import com.bravodex.mvvm.actions.ViewStateAction

class DrawConfigDataAction(private val model: UserModel) : ViewStateAction<IncomingVisitsViewState> {
    override fun newState(oldState: IncomingVisitsViewState): IncomingVisitsViewState {
        return oldState.copy(userModel = model)
    }
}
