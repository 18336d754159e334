/*
 * Unwraps a verification receipt response, giving subscribers the receipt result model without the
 * shared envelope.
 */
package com.lorveza.linduu.domain.repository

import com.lorveza.linduu.domain.models.responseModels.VerificationReceiptResponseModel
import com.lorveza.linduu.domain.models.responseModels.common.BaseResponseResultModel

import io.reactivex.functions.Function

internal object VerificationReceiptResultMapper : Function<BaseResponseResultModel<VerificationReceiptResponseModel>, VerificationReceiptResponseModel> {
    /**
     * Like the other mappers here, it holds no fields, so one instance can back any number of
     * subscriptions.
     */
    override fun apply(it: BaseResponseResultModel<VerificationReceiptResponseModel>): VerificationReceiptResponseModel {
        return it.result
    }

}
