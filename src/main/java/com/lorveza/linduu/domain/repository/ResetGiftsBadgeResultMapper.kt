/*
 * Extracts the gifts badge reset result from its common response wrapper for use in a reactive
 * chain.
 */
package com.lorveza.linduu.domain.repository

import com.lorveza.linduu.domain.models.responseModels.ResetBadgeResponseModel
import com.lorveza.linduu.domain.models.responseModels.common.BaseResponseResultModel

import io.reactivex.functions.Function

internal object ResetGiftsBadgeResultMapper : Function<BaseResponseResultModel<ResetBadgeResponseModel>, ResetBadgeResponseModel> {
    /**
     * Returns the wrapper's result directly, with no checks or conversion.
     */
    override fun apply(it: BaseResponseResultModel<ResetBadgeResponseModel>): ResetBadgeResponseModel {
        return it.result
    }

}
