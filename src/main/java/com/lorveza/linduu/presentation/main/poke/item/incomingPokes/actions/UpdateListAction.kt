package com.lorveza.linduu.presentation.main.poke.item.incomingPokes.actions

import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.IncomingPokesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

/**
 * Action to update an item in the list
 *
 * @property position - position of updated item in the list
 */
class UpdateListAction(private val position: Int) : ViewStateAction<IncomingPokesViewState> {

    /**
     * Implementation of [ViewStateAction.newState]
     *
     * @param oldState - old state of the viewModel
     * @return - new state of the viewModel
     */
    override fun newState(oldState: IncomingPokesViewState) = oldState.copy(updateList = DisposableValue(position))

}
