/*
 * Asks for navigation to the chat screen: newState stores the given UserDataModel, wrapped in a
 * DisposableValue, as goToChatScreen on a copy of oldState, and leaves all other fields unchanged.
 */
package com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.actions

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.OutgoingPokesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToChatScreenAction(
    private val model: UserDataModel
): ViewStateAction<OutgoingPokesViewState> {
    override fun newState(oldState: OutgoingPokesViewState): OutgoingPokesViewState =
        oldState.copy(goToChatScreen = DisposableValue(model))
}
