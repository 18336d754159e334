/*
 * Builds the view state that asks for navigation to a chat with one user. The model is fixed at
 * construction and applied only when newState runs.
 */
package com.lorveza.linduu.presentation.main.conversations.actions

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.presentation.main.conversations.ConversationsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

/**
 * Carries the model in goToChatScreenState, kept apart from goToUserScreen.
 */
class GoToChatScreenAction(private val model: UserDataModel) : ViewStateAction<ConversationsViewState> {

    override fun newState(oldState: ConversationsViewState): ConversationsViewState {
        // Every call returns a new state with a fresh wrapper. oldState is not modified, because
        // copy creates a new instance.
        return oldState.copy(goToChatScreenState = DisposableValue(model))
    }
}
