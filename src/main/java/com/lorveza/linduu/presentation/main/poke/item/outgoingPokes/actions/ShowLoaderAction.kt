/*
 * Turns on the loader: newState copies oldState with showLoader set to a DisposableValue of true.
 * This action only ever writes true, so it never turns the loader off.
 */
package com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.actions

import com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.OutgoingPokesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction: ViewStateAction<OutgoingPokesViewState> {
    override fun newState(oldState: OutgoingPokesViewState): OutgoingPokesViewState =
        oldState.copy(showLoader = DisposableValue(true))
}
