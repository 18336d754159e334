/*
 * Drives the gifts overview screen: view requests become actions passed to dispatchAction, and
 * each action derives the next GiftsOverviewViewState from the old one. Gifts are loaded through
 * GetGiftsUseCase, while choosing a bundle only dispatches navigation.
 */
package com.lorveza.linduu.presentation.main.gifts.giftsOverview

import com.lorveza.linduu.domain.models.dataModels.GiftDataModel
import com.lorveza.linduu.domain.models.entities.user.GiftBundleModel
import com.lorveza.linduu.domain.useCases.GetGiftsUseCase
import com.lorveza.linduu.presentation.main.gifts.giftsOverview.actions.DrawDataAction
import com.lorveza.linduu.presentation.main.gifts.giftsOverview.actions.GoToSendGiftScreenAction
import com.lorveza.linduu.presentation.main.gifts.giftsOverview.actions.ShowErrorAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel

class GiftsOverviewViewModel(
        private val getGiftsUseCase: GetGiftsUseCase
) : BaseViewModel<GiftsOverviewViewState>() {

    override fun getInitialState(): GiftsOverviewViewState = GiftsOverviewViewState()

    fun sendGiftRequested(model: GiftBundleModel) {
        dispatchAction(GoToSendGiftScreenAction(model))
    }

    fun getGifts(giftDataModel: GiftDataModel) {
        // The explicit ViewStateAction type on map widens the stream, so onErrorReturn can emit a
        // ShowErrorAction. A failure then reaches subscribe as one error action instead of an
        // error signal. The subscription goes to registerDisposables.
        registerDisposables(
                getGiftsUseCase.start(giftDataModel)
                        .map<ViewStateAction<GiftsOverviewViewState>> { DrawDataAction(it) }
                        .onErrorReturn { ShowErrorAction(it) }
                        .async()
                        .subscribe(::dispatchAction)
        )
    }
}
