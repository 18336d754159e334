package com.lorveza.linduu.presentation.main.gifts.sendGift.actions

import com.lorveza.linduu.presentation.main.gifts.sendGift.SendGiftViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

/**
 * Sets goToOutgoingPokesScreen to DisposableValue(true), carrying no payload beyond the flag; other
 * fields are copied unchanged.
 */
class GoToOutgoingPokesScreenAction: ViewStateAction<SendGiftViewState> {
    override fun newState(oldState: SendGiftViewState): SendGiftViewState {
        return oldState.copy(goToOutgoingPokesScreen = DisposableValue(true))
    }
}
