/*
 * Holds the main screen's signals as nullable DisposableValue properties: navigation targets with
 * a Boolean, Int or UserDataModel payload, plus service start, logout, receipt check, loader,
 * purchase and error events.
 */
package com.lorveza.linduu.presentation.main

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.bravodex.mvvm.models.DisposableValue

/**
 * Every property defaults to null, so MainViewState() carries no signal; as a data class,
 * copy(name = value) yields a state differing in just that property.
 */
data class MainViewState(
    val goToFriendRequestScreen: DisposableValue<Boolean>? = null,
    val goToPokesScreen: DisposableValue<Boolean>? = null,
    val goToGiftsScreen: DisposableValue<Boolean>? = null,
    val goToUserScreen: DisposableValue<Int>? = null,
    val goToChatScreen: DisposableValue<UserDataModel>? = null,
    val goToFeedsScreen: DisposableValue<Boolean>? = null,
    val startXmppService: DisposableValue<Boolean>? = null,
    val logout: DisposableValue<Boolean>? = null,
    val checkReceipt: DisposableValue<Int>? = null,
    val showLoader: DisposableValue<Boolean>? = null,
    val dismissLoader: DisposableValue<Boolean>? = null,
    val successPurchase: DisposableValue<Boolean>? = null,
    val showError: DisposableValue<Throwable>? = null
)
