/*
 * Signals by index that one row of the conversation list needs refreshing, through a new view
 * state.
 */
package com.lorveza.linduu.presentation.main.conversations.actions

import com.lorveza.linduu.presentation.main.conversations.ConversationsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

/**
 * position is not range-checked here before it goes into updateList.
 */
class UpdateListAction(private val position: Int) : ViewStateAction<ConversationsViewState> {

    override fun newState(oldState: ConversationsViewState): ConversationsViewState {
        // For example, UpdateListAction(3) yields a state whose updateList wraps 3, and negative
        // values pass through as well.
        return oldState.copy(updateList = DisposableValue(position))
    }
}
