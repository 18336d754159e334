/*
 * Puts a list of OutgoingPokesModel into the view state: newState wraps the whole list in a new
 * DisposableValue and sets it as pokes on a copy of oldState, leaving every other field unchanged.
 */
package com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.actions

import com.lorveza.linduu.domain.models.entities.user.OutgoingPokesModel
import com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.OutgoingPokesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawDataAction(
    private val pokeList: List<OutgoingPokesModel>
): ViewStateAction<OutgoingPokesViewState> {
    override fun newState(oldState: OutgoingPokesViewState): OutgoingPokesViewState =
        oldState.copy(pokes = DisposableValue(pokeList))
}
