package com.lorveza.linduu.presentation.main.gifts.sendGift.actions

import com.lorveza.linduu.presentation.main.gifts.sendGift.SendGiftViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

/**
 * Carries just the numeric userId in goToUserProfileScreen, wrapped in DisposableValue; other fields are
 * copied unchanged.
 */
class GoToUserProfileScreenAction(private val userId: Int): ViewStateAction<SendGiftViewState> {
    override fun newState(oldState: SendGiftViewState): SendGiftViewState {
        return oldState.copy(goToUserProfileScreen = DisposableValue(userId))
    }
}
