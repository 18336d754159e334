package com.lorveza.linduu.presentation.main.gifts.sendGift.actions

import com.lorveza.linduu.presentation.main.gifts.sendGift.SendGiftViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

/**
 * Takes no arguments: sets goToIncomingPokesScreen to DisposableValue(true) and copies every other field
 * unchanged.
 */
class GoToIncomingPokesScreenAction: ViewStateAction<SendGiftViewState> {
    override fun newState(oldState: SendGiftViewState): SendGiftViewState {
        return oldState.copy(goToIncomingPokesScreen = DisposableValue(true))
    }
}
