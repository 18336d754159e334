/*
 * Action built from a successful gift load. It replaces drawData with the loaded list and keeps
 * every other field of the previous state.
 */
package com.lorveza.linduu.presentation.main.gifts.giftsOverview.actions

import com.lorveza.linduu.domain.models.entities.user.GiftModel
import com.lorveza.linduu.presentation.main.gifts.giftsOverview.GiftsOverviewViewState
import com.bravodex.mvvm.actions.ViewStateAction

class DrawDataAction(
        private val gifts: List<GiftModel>
) : ViewStateAction<GiftsOverviewViewState> {
    override fun newState(oldState: GiftsOverviewViewState): GiftsOverviewViewState =
            oldState.copy(drawData = gifts)
}
