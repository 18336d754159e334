package com.lorveza.linduu.presentation.main.conversations.actions

import com.lorveza.linduu.presentation.main.conversations.ConversationsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

/**
 * message goes into unSuccess unchanged; an empty string still raises the event.
 */
class DrawUnSuccessAction(private val message: String) : ViewStateAction<ConversationsViewState> {

    override fun newState(oldState: ConversationsViewState): ConversationsViewState {
        return oldState.copy(unSuccess = DisposableValue(message))
    }
}
