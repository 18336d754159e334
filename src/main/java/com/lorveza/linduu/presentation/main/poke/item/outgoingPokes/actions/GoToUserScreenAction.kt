/*
 * Asks for a user's screen by id only: newState copies oldState with goToUserScreen set to a
 * DisposableValue of the Int userId, and no user model is passed along.
 */
package com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.actions

import com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.OutgoingPokesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToUserScreenAction(
    private val userId: Int
): ViewStateAction<OutgoingPokesViewState> {
    override fun newState(oldState: OutgoingPokesViewState): OutgoingPokesViewState =
        oldState.copy(goToUserScreen = DisposableValue(userId))
}
