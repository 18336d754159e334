/*
 * Applies a UserModel to the outgoing pokes view state: newState returns a copy of oldState with
 * userModel replaced, stored bare rather than in a DisposableValue, and all other fields kept.
 */
package com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.actions

import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.OutgoingPokesViewState
import com.bravodex.mvvm.actions.ViewStateAction

class DrawConfigDataAction(
    private val model: UserModel
): ViewStateAction<OutgoingPokesViewState> {
    override fun newState(oldState: OutgoingPokesViewState): OutgoingPokesViewState =
        oldState.copy(userModel = model)
}
