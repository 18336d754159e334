/*
 * Extracts the send-poke result model from the common response wrapper for downstream use.
 */
package com.lorveza.linduu.domain.repository

import com.lorveza.linduu.domain.models.responseModels.SendPokeResponseModel
import com.lorveza.linduu.domain.models.responseModels.common.BaseResponseResultModel

import io.reactivex.functions.Function

/**
 * Because this is a Kotlin object, every caller shares the same single instance.
 */
internal object SendPokeResultMapper : Function<BaseResponseResultModel<SendPokeResponseModel>, SendPokeResponseModel> {
    override fun apply(it: BaseResponseResultModel<SendPokeResponseModel>): SendPokeResponseModel {
        return it.result
    }

}
