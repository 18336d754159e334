/*
 * Each field stays null until an action sets it; reflectState skips null fields, so the default
 * instance from getInitialState shows nothing.
 */
package com.lorveza.linduu.presentation.main.reedemCode

import com.lorveza.linduu.domain.models.responseModels.RedeemCouponResponseModel
import com.bravodex.mvvm.models.DisposableValue

data class RedeemCodeViewState(
    val drawData: DisposableValue<RedeemCouponResponseModel>? = null,
    val showLoader: DisposableValue<Boolean>? = null,
    val showError: DisposableValue<Throwable>? = null
)
