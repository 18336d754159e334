/*
 * Builds the next state by copying the old one with dismissLoader set to a new DisposableValue of
 * true. showLoader is left as it was.
 */
package com.lorveza.linduu.presentation.main.chat.actions

import com.lorveza.linduu.presentation.main.chat.ChatViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DismissLoaderAction : ViewStateAction<ChatViewState> {
    override fun newState(oldState: ChatViewState) = oldState.copy(
        dismissLoader = DisposableValue(true)
    )
}
