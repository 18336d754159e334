/*
 * Sets showLoader in the screen state to a DisposableValue holding true.
 */
package com.lorveza.linduu.presentation.main.poke.item.incomingPokes.actions

import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.IncomingPokesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction : ViewStateAction<IncomingPokesViewState> {

    /**
     * No false value is set here, and each call yields a new wrapper around true.
     */
    override fun newState(oldState: IncomingPokesViewState) = oldState.copy(
        showLoader = DisposableValue(true)
    )
}
