/*
 * Requests navigation to the chat screen by placing the given UserDataModel in goToChatScreen.
 */
package com.lorveza.linduu.presentation.main.poke.item.incomingPokes.actions

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.IncomingPokesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToChatScreenAction(private val model: UserDataModel) : ViewStateAction<IncomingPokesViewState> {

    /**
     * A new DisposableValue wraps the model on each call, and every other field of the old state
     * is kept.
     */
    override fun newState(oldState: IncomingPokesViewState) = oldState.copy(
        goToChatScreen = DisposableValue(model)
    )
}
