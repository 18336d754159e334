/*
 * Action behind sendGiftRequested. It puts the chosen bundle into goToSendGiftScreen, wrapped in a
 * new DisposableValue on each dispatch, and copies all other fields unchanged from the previous
 * state.
 */
package com.lorveza.linduu.presentation.main.gifts.giftsOverview.actions

import com.lorveza.linduu.domain.models.entities.user.GiftBundleModel
import com.lorveza.linduu.presentation.main.gifts.giftsOverview.GiftsOverviewViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToSendGiftScreenAction(
        private val giftBundleModel: GiftBundleModel
) : ViewStateAction<GiftsOverviewViewState> {
    override fun newState(oldState: GiftsOverviewViewState): GiftsOverviewViewState =
            oldState.copy(
                    goToSendGiftScreen = DisposableValue(giftBundleModel)
            )
}
