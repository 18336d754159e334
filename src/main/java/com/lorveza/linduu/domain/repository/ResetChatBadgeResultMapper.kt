/*
 * Turns a wrapped chat badge reset reply into its bare reset-badge model for downstream
 * subscribers.
 */
package com.lorveza.linduu.domain.repository

import com.lorveza.linduu.domain.models.responseModels.ResetBadgeResponseModel
import com.lorveza.linduu.domain.models.responseModels.common.BaseResponseResultModel

import io.reactivex.functions.Function

/**
 * Its input and output types match those of the friendship, gifts, poke and visits badge mappers.
 */
internal object ResetChatBadgeResultMapper : Function<BaseResponseResultModel<ResetBadgeResponseModel>, ResetBadgeResponseModel> {
    override fun apply(it: BaseResponseResultModel<ResetBadgeResponseModel>): ResetBadgeResponseModel {
        return it.result
    }

}
