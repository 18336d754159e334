/*
 * Holds the send-gift screen's state as one immutable data class: loader, error and result fields
 * plus navigation targets, each nullable and wrapped in DisposableValue.
 */
package com.lorveza.linduu.presentation.main.gifts.sendGift

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.bravodex.mvvm.models.DisposableValue

/**
 * Every field defaults to null, so SendGiftViewState() has nothing set, and copy(...) can change
 * just the fields named in the call.
 */
data class SendGiftViewState(
    val showLoader: DisposableValue<Boolean>? = null,
    val showError: DisposableValue<Throwable>? = null,
    val success: DisposableValue<GiftBundleDataModel>? = null,
    val unSuccess: DisposableValue<Int>? = null,

    val goToChatScreen: DisposableValue<UserDataModel>? = null,
    val goToFavoritesScreen: DisposableValue<Boolean>? = null,
    val goToFriendsScreen: DisposableValue<Boolean>? = null,
    val goToUserProfileScreen: DisposableValue<Int>? = null,
    val goToIncomingPokesScreen: DisposableValue<Boolean>? = null,
    val goToOutgoingPokesScreen: DisposableValue<Boolean>? = null,
    val goToIncomingVisitsScreen: DisposableValue<Boolean>? = null,
    val goToOutgoingVisitsScreen: DisposableValue<Boolean>? = null
)
