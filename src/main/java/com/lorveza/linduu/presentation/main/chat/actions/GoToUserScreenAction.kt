/*
 * Wraps the user id in a new DisposableValue and stores it in goToUserScreen. Every other field of
 * oldState stays as it was.
 */
package com.lorveza.linduu.presentation.main.chat.actions

import com.lorveza.linduu.presentation.main.chat.ChatViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToUserScreenAction(private val userId: Int) : ViewStateAction<ChatViewState> {
    override fun newState(oldState: ChatViewState) = oldState.copy(
        goToUserScreen = DisposableValue(userId)
    )
}
