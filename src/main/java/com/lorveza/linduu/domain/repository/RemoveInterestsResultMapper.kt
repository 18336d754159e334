/*
 * Strips the common response wrapper from a remove-interests reply and passes on just the payload
 * model.
 */
package com.lorveza.linduu.domain.repository

import com.lorveza.linduu.domain.models.responseModels.RemoveInterestsResponseModel
import com.lorveza.linduu.domain.models.responseModels.common.BaseResponseResultModel

import io.reactivex.functions.Function

internal object RemoveInterestsResultMapper : Function<BaseResponseResultModel<RemoveInterestsResponseModel>, RemoveInterestsResponseModel> {
    /**
     * As an RxJava Function, this can be passed to map on a stream of wrapped responses.
     */
    override fun apply(it: BaseResponseResultModel<RemoveInterestsResponseModel>): RemoveInterestsResponseModel {
        return it.result
    }

}
