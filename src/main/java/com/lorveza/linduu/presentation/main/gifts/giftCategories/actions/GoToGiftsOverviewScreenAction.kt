/*
 * Reducer step that asks the gift categories screen to open the gifts overview. It carries the
 * chosen category bundle inside a DisposableValue and copies the rest of the state unchanged.
 */
package com.lorveza.linduu.presentation.main.gifts.giftCategories.actions

import com.lorveza.linduu.domain.models.entities.user.GiftCategoriesBundleModel
import com.lorveza.linduu.presentation.main.gifts.giftCategories.GiftCategoriesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToGiftsOverviewScreenAction(
    private val giftCategoriesBundleModel: GiftCategoriesBundleModel
) : ViewStateAction<GiftCategoriesViewState> {
    override fun newState(oldState: GiftCategoriesViewState): GiftCategoriesViewState {
        return oldState.copy(
            goToGiftsOverviewScreen = DisposableValue(giftCategoriesBundleModel)
        )
    }
}
