/*
 * The copied send-gift state carries a new one-shot showLoader, which the view reads once, and
 * keeps its other fields as they were.
 */
package com.lorveza.linduu.presentation.main.gifts.sendGift.actions

import com.lorveza.linduu.presentation.main.gifts.sendGift.SendGiftViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction : ViewStateAction<SendGiftViewState> {
    override fun newState(oldState: SendGiftViewState): SendGiftViewState =
            oldState.copy(showLoader = DisposableValue(true))
}
