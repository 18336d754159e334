/*
 * Maps a redeem-coupon response onto the redeem view state: newState copies the current state,
 * changing only drawData.
 */
package com.lorveza.linduu.presentation.main.reedemCode.actions

import com.lorveza.linduu.domain.models.responseModels.RedeemCouponResponseModel
import com.lorveza.linduu.presentation.main.reedemCode.RedeemCodeViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawDataAction(
    private val model: RedeemCouponResponseModel
) : ViewStateAction<RedeemCodeViewState> {

    /**
     * Override this to create new state based on the current one
     */
    override fun newState(oldState: RedeemCodeViewState): RedeemCodeViewState {

        // Wrapped in DisposableValue, like the error and loader values in the sibling actions.
        return oldState.copy(drawData = DisposableValue(model))
    }
}
