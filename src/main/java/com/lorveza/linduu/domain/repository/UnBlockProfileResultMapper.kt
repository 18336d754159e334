/*
 * Maps a wrapped unblock-profile response to the unblock result it contains for reactive
 * subscribers.
 */
package com.lorveza.linduu.domain.repository

import com.lorveza.linduu.domain.models.responseModels.UnBlockProfileResponseModel
import com.lorveza.linduu.domain.models.responseModels.common.BaseResponseResultModel

import io.reactivex.functions.Function

internal object UnBlockProfileResultMapper : Function<BaseResponseResultModel<UnBlockProfileResponseModel>, UnBlockProfileResponseModel> {
    /**
     * RxJava's Function.apply may throw, and map turns any exception thrown here into a stream
     * error.
     */
    override fun apply(it: BaseResponseResultModel<UnBlockProfileResponseModel>): UnBlockProfileResponseModel {
        return it.result
    }

}
