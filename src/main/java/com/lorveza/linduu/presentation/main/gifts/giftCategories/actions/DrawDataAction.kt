/*
 * Reducer step that swaps in the new category list, leaving every other field of the old gift
 * categories view state unchanged.
 */
package com.lorveza.linduu.presentation.main.gifts.giftCategories.actions

import com.lorveza.linduu.domain.models.entities.user.GiftCategoriesModel
import com.lorveza.linduu.presentation.main.gifts.giftCategories.GiftCategoriesViewState
import com.bravodex.mvvm.actions.ViewStateAction

class DrawDataAction(
    private val giftCategories: List<GiftCategoriesModel>
) : ViewStateAction<GiftCategoriesViewState> {
    override fun newState(oldState: GiftCategoriesViewState): GiftCategoriesViewState {
        return oldState.copy(
            giftCategories = giftCategories
        )
    }
}
