/*
 * Flags the not-enough-coins error: newState copies oldState with notEnoughCoinsError set to a
 * DisposableValue of true, and since the action takes no input, every call makes the same change.
 */
package com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.actions

import com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.OutgoingPokesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawNotEnoughCoinsErrorAction: ViewStateAction<OutgoingPokesViewState> {
    override fun newState(oldState: OutgoingPokesViewState): OutgoingPokesViewState =
        oldState.copy(notEnoughCoinsError = DisposableValue(true))
}
