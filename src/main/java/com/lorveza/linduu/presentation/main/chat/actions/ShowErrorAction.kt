/*
 * Puts the given throwable into showError inside a new DisposableValue. Any earlier error in that
 * field is replaced, not kept alongside it.
 */
package com.lorveza.linduu.presentation.main.chat.actions

import com.lorveza.linduu.presentation.main.chat.ChatViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val throwable: Throwable) : ViewStateAction<ChatViewState> {
    override fun newState(oldState: ChatViewState) = oldState.copy(
        showError = DisposableValue(throwable)
    )
}
