/*
 * Screen state for the gifts overview. Every field defaults to null, so the initial state shows
 * nothing. The navigation, error and loader events are wrapped in DisposableValue.
 */
package com.lorveza.linduu.presentation.main.gifts.giftsOverview

import com.lorveza.linduu.domain.models.entities.user.GiftBundleModel
import com.lorveza.linduu.domain.models.entities.user.GiftModel
import com.bravodex.mvvm.models.DisposableValue

data class GiftsOverviewViewState(
        val drawData: List<GiftModel>? = null,
        val goToSendGiftScreen: DisposableValue<GiftBundleModel>? = null,
        val showError: DisposableValue<Throwable>? = null,
        val showLoader: DisposableValue<Boolean>? = null
)
