/*
 * Unwraps the set-private-image response and passes only the inner result model onward through the
 * stream.
 */
package com.lorveza.linduu.domain.repository

import com.lorveza.linduu.domain.models.responseModels.SetPrivateImageResponseModel
import com.lorveza.linduu.domain.models.responseModels.common.BaseResponseResultModel

import io.reactivex.functions.Function

internal object SetPrivateImageResultMapper : Function<BaseResponseResultModel<SetPrivateImageResponseModel>, SetPrivateImageResponseModel> {
    /**
     * A plain property read that adds no error handling of its own.
     */
    override fun apply(it: BaseResponseResultModel<SetPrivateImageResponseModel>): SetPrivateImageResponseModel {
        return it.result
    }
}
