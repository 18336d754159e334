/*
 * Unwraps the poke badge reset reply and emits only the inner reset-badge model.
 */
package com.lorveza.linduu.domain.repository

import com.lorveza.linduu.domain.models.responseModels.ResetBadgeResponseModel
import com.lorveza.linduu.domain.models.responseModels.common.BaseResponseResultModel

import io.reactivex.functions.Function

internal object ResetPokeBadgeResultMapper : Function<BaseResponseResultModel<ResetBadgeResponseModel>, ResetBadgeResponseModel> {
    /**
     * Has the same body as the chat, friendship, gifts and visits badge mappers; only the object
     * name differs.
     */
    override fun apply(it: BaseResponseResultModel<ResetBadgeResponseModel>): ResetBadgeResponseModel {
        return it.result
    }

}
