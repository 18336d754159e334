/*
 * Unwraps the response to a send-new-password request, leaving only its payload model for
 * subscribers.
 */
package com.lorveza.linduu.domain.repository

import com.lorveza.linduu.domain.models.responseModels.SendNewPasswordResponseModel
import com.lorveza.linduu.domain.models.responseModels.common.BaseResponseResultModel

import io.reactivex.functions.Function

internal object SendNewPasswordResultMapper : Function<BaseResponseResultModel<SendNewPasswordResponseModel>, SendNewPasswordResponseModel> {
    /**
     * Reads only the result property and does not inspect anything else on the wrapper.
     */
    override fun apply(it: BaseResponseResultModel<SendNewPasswordResponseModel>): SendNewPasswordResponseModel {
        return it.result
    }

}
