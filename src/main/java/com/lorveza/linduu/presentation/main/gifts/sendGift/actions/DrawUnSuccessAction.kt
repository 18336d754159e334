package com.lorveza.linduu.presentation.main.gifts.sendGift.actions

import com.lorveza.linduu.presentation.main.gifts.sendGift.SendGiftViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

/**
 * Stores the id in unSuccess as a DisposableValue; other state fields keep their values.
 */
class DrawUnSuccessAction(private val id: Int): ViewStateAction<SendGiftViewState>{
    override fun newState(oldState: SendGiftViewState): SendGiftViewState {
        return oldState.copy(unSuccess = DisposableValue(id))
    }
}
