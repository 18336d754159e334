/*
 * Drops the response envelope around an update-profile-info reply and emits just the result model.
 */
package com.lorveza.linduu.domain.repository

import com.lorveza.linduu.domain.models.responseModels.UpdateProfileInfoResponseModel
import com.lorveza.linduu.domain.models.responseModels.common.BaseResponseResultModel

import io.reactivex.functions.Function

internal object UpdateProfileInfoResultMapper : Function<BaseResponseResultModel<UpdateProfileInfoResponseModel>, UpdateProfileInfoResponseModel> {
    /**
     * Input and output differ only by the wrapper, so the generic argument fixes the payload type.
     */
    override fun apply(it: BaseResponseResultModel<UpdateProfileInfoResponseModel>): UpdateProfileInfoResponseModel {
        return it.result
    }

}
