package com.lorveza.linduu.presentation.main.gifts.sendGift.actions

import com.lorveza.linduu.presentation.main.gifts.sendGift.SendGiftViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

/**
 * Carries no data; goToFriendsScreen gets DisposableValue(true) as a signal while copy keeps other
 * fields.
 */
class GoToFriendsScreenAction: ViewStateAction<SendGiftViewState> {
    override fun newState(oldState: SendGiftViewState): SendGiftViewState {
        return oldState.copy(goToFriendsScreen = DisposableValue(true))
    }
}
