/*
 * Turns a coupon redeem request into a stream of view-state actions for the redeem screen: a
 * loader action first, then either a result action or an error action.
 */
package com.lorveza.linduu.presentation.main.reedemCode

import com.lorveza.linduu.domain.models.dataModels.RedeemCouponDataModel
import com.lorveza.linduu.domain.useCases.RedeemCouponUseCase
import com.lorveza.linduu.presentation.main.reedemCode.actions.DrawDataAction
import com.lorveza.linduu.presentation.main.reedemCode.actions.ShowErrorAction
import com.lorveza.linduu.presentation.main.reedemCode.actions.ShowLoaderAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel

class RedeemCodeViewModel(private val redeemCouponUseCase: RedeemCouponUseCase): BaseViewModel<RedeemCodeViewState>() {
    override fun getInitialState(): RedeemCodeViewState {
        return RedeemCodeViewState()
    }

    fun redeemCoupon (redeemCouponDataModel: RedeemCouponDataModel){
        registerDisposables(
            redeemCouponUseCase
                .start(redeemCouponDataModel)
                .map<ViewStateAction<RedeemCodeViewState>> { DrawDataAction(it) }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(this::dispatchAction))
    }
}
