/*
 * Action that getGifts produces from a failed load through onErrorReturn. It stores the Throwable
 * in showError and leaves drawData from any earlier load as it was.
 */
package com.lorveza.linduu.presentation.main.gifts.giftsOverview.actions

import com.lorveza.linduu.presentation.main.gifts.giftsOverview.GiftsOverviewViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(
        private val throwable: Throwable
) : ViewStateAction<GiftsOverviewViewState> {
    override fun newState(oldState: GiftsOverviewViewState): GiftsOverviewViewState =
            oldState.copy(
                    showError = DisposableValue(throwable)
            )
}
