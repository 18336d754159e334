/*
 * Hands a failure message to the screen state through the unSuccess field.
 */
package com.lorveza.linduu.presentation.main.poke.item.incomingPokes.actions

import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.IncomingPokesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawUnSuccessAction(private val message: String) : ViewStateAction<IncomingPokesViewState> {

    /**
     * The message is wrapped as given, with no check or change, while the other fields stay as
     * they were.
     */
    override fun newState(oldState: IncomingPokesViewState) = oldState.copy(
        unSuccess = DisposableValue(message)
    )
}
