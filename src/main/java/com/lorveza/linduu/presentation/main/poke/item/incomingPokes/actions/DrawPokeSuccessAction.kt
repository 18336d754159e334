/*
 * Marks a successful poke by setting pokeSuccess in the screen state.
 */
package com.lorveza.linduu.presentation.main.poke.item.incomingPokes.actions

import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.IncomingPokesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawPokeSuccessAction : ViewStateAction<IncomingPokesViewState> {

    /**
     * Only true is ever set here, and the other fields pass through copy untouched.
     */
    override fun newState(oldState: IncomingPokesViewState) = oldState.copy(
        pokeSuccess = DisposableValue(true)
    )
}
