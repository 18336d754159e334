/*
 * Immutable state for the incoming gifts screen: every field defaults to null, and the actions
 * replace one field at a time through copy.
 */
package com.lorveza.linduu.presentation.main.gifts.item.incomingGifts

import com.lorveza.linduu.domain.models.entities.user.IncomingGiftsModel
import com.bravodex.mvvm.models.DisposableValue

data class IncomingGiftsViewState(
    val gifts: DisposableValue<List<IncomingGiftsModel>>? = null,
    val showError: DisposableValue<Throwable>? = null,
    val showLoader: DisposableValue<Boolean>? = null,
    val goToUserScreen: DisposableValue<Int>? = null
)
