/*
 * Produces the next conversations view state after location access is refused, and leaves the old
 * state object as it was.
 */
package com.lorveza.linduu.presentation.main.conversations.actions

import com.lorveza.linduu.presentation.main.conversations.ConversationsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawLocationAccessDeniedAction : ViewStateAction<ConversationsViewState> {

    override fun newState(oldState: ConversationsViewState): ConversationsViewState {
        // Each call wraps a new true, even when the field already holds one.
        return oldState.copy(locationAccessDenied = DisposableValue(true))
    }
}
