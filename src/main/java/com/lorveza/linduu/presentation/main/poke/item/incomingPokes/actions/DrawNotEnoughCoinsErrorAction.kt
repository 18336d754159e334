/*
 * Flags a not-enough-coins error on the screen state by setting notEnoughCoinsError.
 */
package com.lorveza.linduu.presentation.main.poke.item.incomingPokes.actions

import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.IncomingPokesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawNotEnoughCoinsErrorAction : ViewStateAction<IncomingPokesViewState> {

    /**
     * The flag is always true; every other field, including earlier events, is copied over
     * unchanged.
     */
    override fun newState(oldState: IncomingPokesViewState) = oldState.copy(
        notEnoughCoinsError = DisposableValue(true)
    )
}
