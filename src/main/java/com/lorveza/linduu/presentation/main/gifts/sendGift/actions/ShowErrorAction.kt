package com.lorveza.linduu.presentation.main.gifts.sendGift.actions

import com.lorveza.linduu.presentation.main.gifts.sendGift.SendGiftViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

/**
 * Stores the whole Throwable, not a message string, in showError; other fields stay as they
 * were.
 */
class ShowErrorAction(private val throwable: Throwable): ViewStateAction<SendGiftViewState>{
    override fun newState(oldState: SendGiftViewState): SendGiftViewState {
        return oldState.copy(showError = DisposableValue(throwable))
    }
}
