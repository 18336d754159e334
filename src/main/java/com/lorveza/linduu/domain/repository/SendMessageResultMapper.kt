/*
 * Lets a send-message stream emit the message result model instead of the whole response envelope.
 */
package com.lorveza.linduu.domain.repository

import com.lorveza.linduu.domain.models.responseModels.SendMessageResponseModel
import com.lorveza.linduu.domain.models.responseModels.common.BaseResponseResultModel

import io.reactivex.functions.Function

internal object SendMessageResultMapper : Function<BaseResponseResultModel<SendMessageResponseModel>, SendMessageResponseModel> {
    /**
     * Returns the field as is, with no mapping to other types.
     */
    override fun apply(it: BaseResponseResultModel<SendMessageResponseModel>): SendMessageResponseModel {
        return it.result
    }

}
