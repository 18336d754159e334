/*
 * Signals a change to one list entry: newState copies oldState with updateList set to a
 * DisposableValue of the given position. The index is stored as given, with no range check here.
 */
package com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.actions

import com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.OutgoingPokesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class UpdateListAction(
    private val position: Int
): ViewStateAction<OutgoingPokesViewState> {
    override fun newState(oldState: OutgoingPokesViewState): OutgoingPokesViewState =
        oldState.copy(updateList = DisposableValue(position))
}
