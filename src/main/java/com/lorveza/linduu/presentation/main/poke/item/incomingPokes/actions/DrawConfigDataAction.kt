/*
 * Puts the given user model into the screen state, leaving every other field as it was.
 */
package com.lorveza.linduu.presentation.main.poke.item.incomingPokes.actions

import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.IncomingPokesViewState
import com.bravodex.mvvm.actions.ViewStateAction

class DrawConfigDataAction(private val model: UserModel) : ViewStateAction<IncomingPokesViewState> {

    /**
     * userModel is stored without a DisposableValue wrapper, unlike the other fields.
     */
    override fun newState(oldState: IncomingPokesViewState) = oldState.copy(
        userModel = model
    )
}
