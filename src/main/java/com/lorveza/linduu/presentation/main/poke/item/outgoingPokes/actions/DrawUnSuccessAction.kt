/*
 * Hands a failure message to the view: newState copies oldState with unSuccess set to a
 * DisposableValue wrapping the given message string, with the other fields carried over as they
 * were.
 */
package com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.actions

import com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.OutgoingPokesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawUnSuccessAction(
    private val message: String
): ViewStateAction<OutgoingPokesViewState> {
    override fun newState(oldState: OutgoingPokesViewState): OutgoingPokesViewState =
        oldState.copy(unSuccess = DisposableValue(message))
}
