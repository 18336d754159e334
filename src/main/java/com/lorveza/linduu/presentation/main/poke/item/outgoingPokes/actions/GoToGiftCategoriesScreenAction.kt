/*
 * Asks for navigation to the gift categories screen: newState wraps the given GiftBundleDataModel
 * in a DisposableValue and sets it as goToGiftCategoriesScreen on a copy of oldState, with the
 * rest of the state kept as it was.
 */
package com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.actions

import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.OutgoingPokesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToGiftCategoriesScreenAction(
    private val model: GiftBundleDataModel
): ViewStateAction<OutgoingPokesViewState> {
    override fun newState(oldState: OutgoingPokesViewState): OutgoingPokesViewState =
        oldState.copy(goToGiftCategoriesScreen = DisposableValue(model))
}
