package com.lorveza.linduu.presentation.main.gifts.sendGift.actions

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.presentation.main.gifts.sendGift.SendGiftViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

/**
 * Puts the user model into goToChatScreen as a DisposableValue; copy leaves every other state field
 * untouched.
 */
class GoToChatScreenAction(private val model: UserDataModel): ViewStateAction<SendGiftViewState> {
    override fun newState(oldState: SendGiftViewState): SendGiftViewState {
        return oldState.copy(goToChatScreen = DisposableValue(model))
    }
}
