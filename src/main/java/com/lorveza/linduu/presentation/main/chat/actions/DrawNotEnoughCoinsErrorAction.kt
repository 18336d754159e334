/*
 * Sets notEnoughCoinsError to a new DisposableValue of true. The action takes no input, so every
 * instance produces the same flag.
 */
package com.lorveza.linduu.presentation.main.chat.actions

import com.lorveza.linduu.presentation.main.chat.ChatViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawNotEnoughCoinsErrorAction : ViewStateAction<ChatViewState> {
    override fun newState(oldState: ChatViewState) = oldState.copy(
        notEnoughCoinsError = DisposableValue(true)
    )
}
