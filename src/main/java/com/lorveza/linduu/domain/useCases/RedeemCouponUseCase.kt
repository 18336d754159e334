/*
 * Redeems a coupon by passing the request model to the repository and emitting its response model;
 * a null request throws immediately.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.RedeemCouponDataModel
import com.lorveza.linduu.domain.models.responseModels.RedeemCouponResponseModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

class RedeemCouponUseCase(repository: Repository) :
        BaseRxUseCase<RedeemCouponDataModel, RedeemCouponResponseModel>(repository) {
    override fun start(arg: RedeemCouponDataModel?) = repository.redeemCoupon(arg!!)
}
