/*
 * Maps a successful shaking request to a new conversations view state, using the same
 * copy-one-field pattern as the sibling actions.
 */
package com.lorveza.linduu.presentation.main.conversations.actions

import com.lorveza.linduu.presentation.main.conversations.ConversationsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

/**
 * Sets only shakingRequestSuccess; the wrapped value is always true.
 */
class DrawShakingRequestSuccessAction : ViewStateAction<ConversationsViewState> {

    override fun newState(oldState: ConversationsViewState): ConversationsViewState {
        // copy builds a new instance, so oldState itself is left as it was.
        return oldState.copy(shakingRequestSuccess = DisposableValue(true))
    }
}
