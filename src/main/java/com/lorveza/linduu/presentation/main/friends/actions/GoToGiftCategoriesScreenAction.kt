/*
 * Stores a GiftBundleDataModel under goToGiftCategoriesScreen in the friends view state, leaving
 * other fields unchanged.
 */
package com.lorveza.linduu.presentation.main.friends.actions

import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.presentation.main.friends.FriendsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToGiftCategoriesScreenAction(private val model: GiftBundleDataModel) : ViewStateAction<FriendsViewState> {

    override fun newState(oldState: FriendsViewState): FriendsViewState {
        // A new DisposableValue wraps the bundle on each call.
        return oldState.copy(goToGiftCategoriesScreen = DisposableValue(model))
    }
}
