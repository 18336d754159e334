/*
 * Stores the price as a plain Int in drawMessagePrice. Like drawConfig, it persists through later
 * copies.
 */
package com.lorveza.linduu.presentation.main.chat.actions

import com.lorveza.linduu.presentation.main.chat.ChatViewState
import com.bravodex.mvvm.actions.ViewStateAction

class DrawMessagePriceAction(private val price: Int) : ViewStateAction<ChatViewState> {
    override fun newState(oldState: ChatViewState) = oldState.copy(
        drawMessagePrice = price
    )
}
