/*
 * Turns a loaded list of incoming gifts into a state update that changes only the gifts field.
 */
package com.lorveza.linduu.presentation.main.gifts.item.incomingGifts.actions

import com.lorveza.linduu.domain.models.entities.user.IncomingGiftsModel
import com.lorveza.linduu.presentation.main.gifts.item.incomingGifts.IncomingGiftsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawDataAction(
    private val gifts: List<IncomingGiftsModel>
) : ViewStateAction<IncomingGiftsViewState> {

    /**
     * Wraps the list in a new DisposableValue on each call; copy keeps the other fields of
     * oldState, so an existing error or loader value is left as it was.
     */
    override fun newState(oldState: IncomingGiftsViewState): IncomingGiftsViewState =
        oldState.copy(
            gifts = DisposableValue(gifts)
        )
}
