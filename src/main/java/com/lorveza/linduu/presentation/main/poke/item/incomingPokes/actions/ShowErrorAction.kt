/*
 * Reports an error to the screen state by storing the throwable in showError.
 */
package com.lorveza.linduu.presentation.main.poke.item.incomingPokes.actions

import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.IncomingPokesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val throwable: Throwable) : ViewStateAction<IncomingPokesViewState> {

    /**
     * A new error replaces any earlier one in showError, and the rest of the state is copied
     * unchanged.
     */
    override fun newState(oldState: IncomingPokesViewState) = oldState.copy(
        showError = DisposableValue(throwable)
    )
}
