/*
 * Holds the outgoing gifts screen state: the gift list, an error, a loader flag and a user id to
 * open, each optional and null by default.
 */
package com.lorveza.linduu.presentation.main.gifts.item.outgoingGifts

import com.lorveza.linduu.domain.models.entities.user.OutgoingGiftsModel
import com.bravodex.mvvm.models.DisposableValue

data class OutgoingGiftsViewState(
        val gifts: DisposableValue<List<OutgoingGiftsModel>>? = null,
        val showError: DisposableValue<Throwable>? = null,
        val showLoader: DisposableValue<Boolean>? = null,
        val goToUserScreen: DisposableValue<Int>? = null // Id of user to go to
)
