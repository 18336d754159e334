/*
 * Places the given gift bundle in goToGiftCategoriesScreen inside a new DisposableValue, so the
 * bundle travels with the navigation request. The other fields are copied from oldState.
 */
package com.lorveza.linduu.presentation.main.chat.actions

import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.presentation.main.chat.ChatViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToGiftCategoriesScreenAction(private val model: GiftBundleDataModel) : ViewStateAction<ChatViewState> {
    override fun newState(oldState: ChatViewState) = oldState.copy(
        goToGiftCategoriesScreen = DisposableValue(model)
    )
}
