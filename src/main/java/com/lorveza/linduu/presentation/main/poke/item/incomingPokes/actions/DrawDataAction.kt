/*
 * Publishes a list of incoming pokes to the screen state by replacing the pokes field.
 */
package com.lorveza.linduu.presentation.main.poke.item.incomingPokes.actions

import com.lorveza.linduu.domain.models.entities.user.IncomingPokesModel
import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.IncomingPokesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawDataAction(private val pokeList: List<IncomingPokesModel>) :
    ViewStateAction<IncomingPokesViewState> {

    /**
     * Each call wraps the list in a new DisposableValue; an empty list is stored as it is.
     */
    override fun newState(oldState: IncomingPokesViewState) = oldState.copy(
        pokes = DisposableValue(pokeList)
    )
}
