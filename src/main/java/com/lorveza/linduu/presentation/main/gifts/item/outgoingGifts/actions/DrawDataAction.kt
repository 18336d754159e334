/*
 * Builds the next view state with a fresh gift list, leaving every other field unchanged.
 */
package com.lorveza.linduu.presentation.main.gifts.item.outgoingGifts.actions

import com.lorveza.linduu.domain.models.entities.user.OutgoingGiftsModel
import com.lorveza.linduu.presentation.main.gifts.item.outgoingGifts.OutgoingGiftsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawDataAction(private val gifts: List<OutgoingGiftsModel>) : ViewStateAction<OutgoingGiftsViewState> {

    /**
     * copy swaps only gifts, so any pending error or user id survives.
     */
    override fun newState(oldState: OutgoingGiftsViewState): OutgoingGiftsViewState =
            oldState.copy(gifts = DisposableValue(gifts))
}
