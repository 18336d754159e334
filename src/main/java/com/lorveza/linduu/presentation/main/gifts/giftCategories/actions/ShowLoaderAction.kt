/*
 * Reducer step that sets showLoader to a DisposableValue holding true; it takes no input and
 * copies every other view state field as is.
 */
package com.lorveza.linduu.presentation.main.gifts.giftCategories.actions

import com.lorveza.linduu.presentation.main.gifts.giftCategories.GiftCategoriesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction : ViewStateAction<GiftCategoriesViewState> {
    override fun newState(oldState: GiftCategoriesViewState): GiftCategoriesViewState {
        return oldState.copy(
            showLoader = DisposableValue(true)
        )
    }
}
