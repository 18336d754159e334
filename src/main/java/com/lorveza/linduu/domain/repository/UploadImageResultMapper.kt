/*
 * Unwraps an image upload response so the stream emits the upload result model alone.
 */
package com.lorveza.linduu.domain.repository

import com.lorveza.linduu.domain.models.responseModels.UploadImageResponseModel
import com.lorveza.linduu.domain.models.responseModels.common.BaseResponseResultModel

import io.reactivex.functions.Function

internal object UploadImageResultMapper : Function<BaseResponseResultModel<UploadImageResponseModel>, UploadImageResponseModel> {
    /**
     * Performs no transformation beyond reading the result property.
     */
    override fun apply(it: BaseResponseResultModel<UploadImageResponseModel>): UploadImageResponseModel {
        return it.result
    }

}
