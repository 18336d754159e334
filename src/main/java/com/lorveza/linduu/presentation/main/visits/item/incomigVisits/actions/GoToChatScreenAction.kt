/*
 * Requests the chat screen by placing the given UserDataModel in goToChatScreen on a copy of the
 * old state. The model is wrapped as passed, with no checks, and the other fields keep their
 * values.
 */
package com.lorveza.linduu.presentation.main.visits.item.incomigVisits.actions

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.presentation.main.visits.item.incomigVisits.IncomingVisitsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToChatScreenAction(private val model: UserDataModel) : ViewStateAction<IncomingVisitsViewState> {
    override fun newState(oldState: IncomingVisitsViewState): IncomingVisitsViewState {
        return oldState.copy(goToChatScreen = DisposableValue(model))
    }
}
