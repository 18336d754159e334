/*
 * Pulls the reset-badge model out of the response envelope returned for a friendship badge reset.
 */
package com.lorveza.linduu.domain.repository

import com.lorveza.linduu.domain.models.responseModels.ResetBadgeResponseModel
import com.lorveza.linduu.domain.models.responseModels.common.BaseResponseResultModel

import io.reactivex.functions.Function

/**
 * Marked internal, so it is usable only within this module, and it keeps no fields between calls.
 */
internal object ResetFriendshipBadgeResultMapper : Function<BaseResponseResultModel<ResetBadgeResponseModel>, ResetBadgeResponseModel> {
    override fun apply(it: BaseResponseResultModel<ResetBadgeResponseModel>): ResetBadgeResponseModel {
        return it.result
    }
}
