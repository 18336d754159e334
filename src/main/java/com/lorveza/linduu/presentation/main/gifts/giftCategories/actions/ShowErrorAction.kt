/*
 * Reducer step that puts the given throwable into showError, wrapped in a DisposableValue, and
 * copies all other view state fields unchanged.
 */
package com.lorveza.linduu.presentation.main.gifts.giftCategories.actions

import com.lorveza.linduu.presentation.main.gifts.giftCategories.GiftCategoriesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(
    private val throwable: Throwable
) : ViewStateAction<GiftCategoriesViewState> {
    override fun newState(oldState: GiftCategoriesViewState): GiftCategoriesViewState {
        return oldState.copy(
            showError = DisposableValue(throwable)
        )
    }
}
