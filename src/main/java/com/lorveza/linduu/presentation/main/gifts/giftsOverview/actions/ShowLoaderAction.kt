/*
 * Action that sets showLoader and leaves the other fields as they were. It takes no arguments, so
 * the wrapped value is always true.
 */
package com.lorveza.linduu.presentation.main.gifts.giftsOverview.actions

import com.lorveza.linduu.presentation.main.gifts.giftsOverview.GiftsOverviewViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction : ViewStateAction<GiftsOverviewViewState> {
    override fun newState(oldState: GiftsOverviewViewState): GiftsOverviewViewState =
            oldState.copy(
                    showLoader = DisposableValue(true)
            )
}
