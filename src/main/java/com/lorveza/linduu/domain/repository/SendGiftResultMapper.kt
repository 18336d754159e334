/*
 * Maps the wrapped reply to a gift send onto the send-gift result model it carries.
 */
package com.lorveza.linduu.domain.repository

import com.lorveza.linduu.domain.models.responseModels.SendGiftResponseModel
import com.lorveza.linduu.domain.models.responseModels.common.BaseResponseResultModel

import io.reactivex.functions.Function

internal object SendGiftResultMapper : Function<BaseResponseResultModel<SendGiftResponseModel>, SendGiftResponseModel> {
    /**
     * Fits an RxJava map step and performs no validation of the result.
     */
    override fun apply(it: BaseResponseResultModel<SendGiftResponseModel>): SendGiftResponseModel {
        return it.result
    }

}
