/*
 * Reduces a wrapped visits badge reset response to its payload, so subscribers see only that
 * model.
 */
package com.lorveza.linduu.domain.repository

import com.lorveza.linduu.domain.models.responseModels.ResetBadgeResponseModel
import com.lorveza.linduu.domain.models.responseModels.common.BaseResponseResultModel

import io.reactivex.functions.Function

internal object ResetVisitsBadgeResultMapper : Function<BaseResponseResultModel<ResetBadgeResponseModel>, ResetBadgeResponseModel> {
    /**
     * The object holds no state that this method reads or changes.
     */
    override fun apply(it: BaseResponseResultModel<ResetBadgeResponseModel>): ResetBadgeResponseModel {
        return it.result
    }
}
