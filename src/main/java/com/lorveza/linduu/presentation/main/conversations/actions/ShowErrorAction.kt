/*
 * Turns a caught Throwable into a conversations view state that carries the error, and holds it
 * until newState runs.
 */
package com.lorveza.linduu.presentation.main.conversations.actions

import com.lorveza.linduu.presentation.main.conversations.ConversationsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val throwable: Throwable) : ViewStateAction<ConversationsViewState> {

    override fun newState(oldState: ConversationsViewState): ConversationsViewState {
        // Other fields, such as loader flags, are carried over unchanged.
        return oldState.copy(showError = DisposableValue(throwable))
    }
}
