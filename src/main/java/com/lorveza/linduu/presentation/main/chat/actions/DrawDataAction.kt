/*
 * Puts the given renderer list into messages as a new DisposableValue, replacing the whole list
 * rather than appending to it. Every other field comes over from oldState unchanged.
 */
package com.lorveza.linduu.presentation.main.chat.actions

import com.lorveza.linduu.presentation.main.chat.ChatViewState
import com.bravodex.autoadapter.renderables.OrderableRenderer
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawDataAction(private val messages: List<OrderableRenderer<*>>) : ViewStateAction<ChatViewState> {
    override fun newState(oldState: ChatViewState) = oldState.copy(
        messages = DisposableValue(messages)
    )
}
