/*
 * Converts a wrapped username validation reply into the validation model it carries and drops the
 * envelope.
 */
package com.lorveza.linduu.domain.repository

import com.lorveza.linduu.domain.models.responseModels.ValidateUserNameResponseModel
import com.lorveza.linduu.domain.models.responseModels.common.BaseResponseResultModel

import io.reactivex.functions.Function

/**
 * The model type is spelled ValidateUserNameResponseModel, which differs in case from the object
 * name.
 */
internal object ValidateUsernameResultMapper : Function<BaseResponseResultModel<ValidateUserNameResponseModel>, ValidateUserNameResponseModel> {
    override fun apply(it: BaseResponseResultModel<ValidateUserNameResponseModel>): ValidateUserNameResponseModel {
        return it.result
    }

}
