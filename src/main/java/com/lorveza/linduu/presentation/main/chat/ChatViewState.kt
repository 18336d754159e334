/*
 * Holds the chat screen's state as an immutable data class. Each action in the actions package
 * turns one state into the next through copy, changing only one field.
 */
package com.lorveza.linduu.presentation.main.chat

import com.lorveza.linduu.domain.models.dataModels.SendMessageDataModel
import com.lorveza.linduu.domain.models.entities.user.ChatConfigModel
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.bravodex.autoadapter.renderables.OrderableRenderer
import com.bravodex.mvvm.models.DisposableValue

/**
 * Every field defaults to null. All fields except drawConfig and drawMessagePrice are wrapped in
 * DisposableValue; those two hold plain values that carry through later copies.
 */
data class ChatViewState(
    val messages: DisposableValue<List<OrderableRenderer<*>>>? = null,
    val showLoader: DisposableValue<Boolean>? = null,
    val dismissLoader: DisposableValue<Boolean>? = null,
    val notEnoughCoinsError: DisposableValue<Boolean>? = null,
    val messageWasSent: DisposableValue<SendMessageDataModel>? = null,
    val showError: DisposableValue<Throwable>? = null,
    val goToGiftCategoriesScreen: DisposableValue<GiftBundleDataModel>? = null,
    val goToUserScreen: DisposableValue<Int>? = null,
    val drawConfig: ChatConfigModel? = null,
    val drawMessagePrice: Int? = null
)
