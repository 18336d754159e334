/*
 * Stores the given GiftBundleDataModel in goToGiftCategoriesScreen, wrapped in a DisposableValue,
 * to ask for the gift categories screen; newState reads nothing from the old state beyond copying
 * its remaining fields.
 */
package com.lorveza.linduu.presentation.main.favorites.actions

import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.presentation.main.favorites.FavoritesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToGiftCategoriesScreenAction(private val model: GiftBundleDataModel) : ViewStateAction<FavoritesViewState> {
    override fun newState(oldState: FavoritesViewState): FavoritesViewState {
        return oldState.copy(goToGiftCategoriesScreen = DisposableValue(model))
    }
}
