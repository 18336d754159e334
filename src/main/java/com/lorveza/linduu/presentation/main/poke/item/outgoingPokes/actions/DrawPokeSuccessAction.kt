/*
 * Marks a poke as having succeeded by copying oldState with pokeSuccess set to a DisposableValue
 * of true; the class holds no fields, so every instance acts alike.
 */
package com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.actions

import com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.OutgoingPokesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawPokeSuccessAction: ViewStateAction<OutgoingPokesViewState> {
    override fun newState(oldState: OutgoingPokesViewState): OutgoingPokesViewState =
        oldState.copy(pokeSuccess = DisposableValue(true))
}
