/*
 * Requests the gift categories screen by storing the given GiftBundleDataModel in
 * goToGiftCategoriesScreen.
 */
package com.lorveza.linduu.presentation.main.poke.item.incomingPokes.actions

import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.IncomingPokesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToGiftCategoriesScreenAction(private val model: GiftBundleDataModel) :
    ViewStateAction<IncomingPokesViewState> {

    /**
     * Each call builds a new DisposableValue around the model and copies the rest of the old state
     * unchanged.
     */
    override fun newState(oldState: IncomingPokesViewState) = oldState.copy(
        goToGiftCategoriesScreen = DisposableValue(model)
    )
}
