package com.lorveza.linduu.presentation.main.conversations.actions

import com.lorveza.linduu.domain.models.entities.user.ConversationModel
import com.lorveza.linduu.presentation.main.conversations.ConversationsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

/**
 * The list is wrapped as given, not copied here, and an empty list still yields a new
 * conversations value.
 */
class DrawDataAction(private val conversations: List<ConversationModel>) : ViewStateAction<ConversationsViewState> {

    override fun newState(oldState: ConversationsViewState): ConversationsViewState {
        return oldState.copy(conversations = DisposableValue(conversations))
    }
}
