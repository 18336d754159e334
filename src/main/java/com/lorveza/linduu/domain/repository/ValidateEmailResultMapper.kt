/*
 * Extracts the email validation result from its response wrapper for the validation stream.
 */
package com.lorveza.linduu.domain.repository

import com.lorveza.linduu.domain.models.responseModels.ValidateEmailResponseModel
import com.lorveza.linduu.domain.models.responseModels.common.BaseResponseResultModel

import io.reactivex.functions.Function

internal object ValidateEmailResultMapper : Function<BaseResponseResultModel<ValidateEmailResponseModel>, ValidateEmailResponseModel> {
    /**
     * Only unwraps the result and leaves interpreting the validation outcome to callers.
     */
    override fun apply(it: BaseResponseResultModel<ValidateEmailResponseModel>): ValidateEmailResponseModel {
        return it.result
    }

}
