package com.lorveza.linduu.presentation.main.conversations.actions

import com.lorveza.linduu.presentation.main.conversations.ConversationsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

/**
 * Only showLoader changes, so an earlier dismiss event stays in the state beside it.
 */
class ShowLoaderAction : ViewStateAction<ConversationsViewState> {

    override fun newState(oldState: ConversationsViewState): ConversationsViewState {
        return oldState.copy(showLoader = DisposableValue(true))
    }
}
