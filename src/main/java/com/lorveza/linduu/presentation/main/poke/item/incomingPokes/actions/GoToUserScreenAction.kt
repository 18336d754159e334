/*
 * Requests the user screen for one user by storing userId in goToUserScreen.
 */
package com.lorveza.linduu.presentation.main.poke.item.incomingPokes.actions

import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.IncomingPokesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToUserScreenAction(private val userId: Int) : ViewStateAction<IncomingPokesViewState> {

    /**
     * The Int is not checked, so zero or a negative id is stored exactly as passed.
     */
    override fun newState(oldState: IncomingPokesViewState) = oldState.copy(
        goToUserScreen = DisposableValue(userId)
    )
}
