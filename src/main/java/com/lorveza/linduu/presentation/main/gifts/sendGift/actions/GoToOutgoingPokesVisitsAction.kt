package com.lorveza.linduu.presentation.main.gifts.sendGift.actions

import com.lorveza.linduu.presentation.main.gifts.sendGift.SendGiftViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

/**
 * Writes goToOutgoingVisitsScreen (not goToOutgoingPokesScreen) as DisposableValue(true); every other field is
 * copied unchanged.
 */
class GoToOutgoingPokesVisitsAction: ViewStateAction<SendGiftViewState> {
    override fun newState(oldState: SendGiftViewState): SendGiftViewState {
        return oldState.copy(goToOutgoingVisitsScreen = DisposableValue(true))
    }
}
