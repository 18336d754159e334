/*
 * Stores the given SendMessageDataModel in messageWasSent inside a new DisposableValue. The
 * messages field is not touched, so this action leaves the list in state unchanged.
 */
package com.lorveza.linduu.presentation.main.chat.actions

import com.lorveza.linduu.domain.models.dataModels.SendMessageDataModel
import com.lorveza.linduu.presentation.main.chat.ChatViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class MessageWasSentAction(private val model: SendMessageDataModel) : ViewStateAction<ChatViewState> {
    override fun newState(oldState: ChatViewState) = oldState.copy(
        messageWasSent = DisposableValue(model)
    )
}
