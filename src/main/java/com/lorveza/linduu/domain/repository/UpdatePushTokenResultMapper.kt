/*
 * Reduces a push device token update response to its success flag, unlike the other mappers here.
 */
package com.lorveza.linduu.domain.repository

import com.lorveza.linduu.domain.models.responseModels.SetPushDeviceTokenResponseModel
import com.lorveza.linduu.domain.models.responseModels.common.BaseResponseResultModel

import io.reactivex.functions.Function

internal object UpdatePushTokenResultMapper : Function<BaseResponseResultModel<SetPushDeviceTokenResponseModel>, Boolean> {
    /**
     * Only the success field survives and the rest of the result model is discarded, so
     * subscribers get a Boolean.
     */
    override fun apply(it: BaseResponseResultModel<SetPushDeviceTokenResponseModel>): Boolean {
        return it.result.success
    }

}
