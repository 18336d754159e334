package com.lorveza.linduu.presentation.main.gifts.sendGift.actions

import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.presentation.main.gifts.sendGift.SendGiftViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

/**
 * Wraps the gift bundle in a DisposableValue on success; copy leaves every other field
 * unchanged.
 */
class DrawSuccessAction(private val model: GiftBundleDataModel): ViewStateAction<SendGiftViewState>{
    override fun newState(oldState: SendGiftViewState): SendGiftViewState {
        return oldState.copy(success = DisposableValue(model))
    }
}
