/*
 * Sets drawConfig to the given config as a plain, unwrapped value. Every action shown here keeps
 * that value when it copies the state.
 */
package com.lorveza.linduu.presentation.main.chat.actions

import com.lorveza.linduu.domain.models.entities.user.ChatConfigModel
import com.lorveza.linduu.presentation.main.chat.ChatViewState
import com.bravodex.mvvm.actions.ViewStateAction

class DrawConfigDataAction(private val config: ChatConfigModel) : ViewStateAction<ChatViewState> {
    override fun newState(oldState: ChatViewState) = oldState.copy(
        drawConfig = config
    )
}
