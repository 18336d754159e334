/*
 * Maps a wrapped report-user reply to the report result it carries and drops the envelope.
 */
package com.lorveza.linduu.domain.repository

import com.lorveza.linduu.domain.models.responseModels.ReportUserResponseModel
import com.lorveza.linduu.domain.models.responseModels.common.BaseResponseResultModel

import io.reactivex.functions.Function

internal object ReportUserResultMapper : Function<BaseResponseResultModel<ReportUserResponseModel>, ReportUserResponseModel> {
    /**
     * Reads only the result field, so nothing else in the wrapper reaches subscribers.
     */
    override fun apply(it: BaseResponseResultModel<ReportUserResponseModel>): ReportUserResponseModel {
        return it.result
    }
}
