/*
 * Unwraps a remove-favorite response envelope so a reactive stream emits only its inner success
 * result.
 */
package com.lorveza.linduu.domain.repository

import com.lorveza.linduu.domain.models.responseModels.SuccessResultModel
import com.lorveza.linduu.domain.models.responseModels.common.BaseResponseResultModel

import io.reactivex.functions.Function

/**
 * A stateless object, so one instance can back any number of streams.
 */
internal object RemoveFavoriteResultMapper : Function<BaseResponseResultModel<SuccessResultModel>, SuccessResultModel> {
    override fun apply(it: BaseResponseResultModel<SuccessResultModel>): SuccessResultModel {
        return it.result
    }

}
