/*
 * Turns a wrapped set-main-image reply into the bare result model it holds.
 */
package com.lorveza.linduu.domain.repository

import com.lorveza.linduu.domain.models.responseModels.SetMainImageResponseModel
import com.lorveza.linduu.domain.models.responseModels.common.BaseResponseResultModel

import io.reactivex.functions.Function

internal object SetMainImageResultMapper : Function<BaseResponseResultModel<SetMainImageResponseModel>, SetMainImageResponseModel> {
    /**
     * The parameter named it only mirrors the implicit lambda name; here it is an ordinary
     * parameter.
     */
    override fun apply(it: BaseResponseResultModel<SetMainImageResponseModel>): SetMainImageResponseModel {
        return it.result
    }

}
