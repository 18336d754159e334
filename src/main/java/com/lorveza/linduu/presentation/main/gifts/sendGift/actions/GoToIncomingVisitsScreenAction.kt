package com.lorveza.linduu.presentation.main.gifts.sendGift.actions

import com.lorveza.linduu.presentation.main.gifts.sendGift.SendGiftViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

/**
 * Only goToIncomingVisitsScreen changes, to DisposableValue(true); the boolean marks the event and other
 * fields persist.
 */
class GoToIncomingVisitsScreenAction: ViewStateAction<SendGiftViewState> {
    override fun newState(oldState: SendGiftViewState): SendGiftViewState {
        return oldState.copy(goToIncomingVisitsScreen = DisposableValue(true))
    }
}
