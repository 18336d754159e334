/*
 * Takes a list-style search response and hands on just the contained list of profile models.
 */
package com.lorveza.linduu.domain.repository

import com.lorveza.linduu.domain.models.entities.user.SearchProfilesModel
import com.lorveza.linduu.domain.models.responseModels.common.BaseResponseResultListModel

import io.reactivex.functions.Function

internal object SearchProfilesResultMapper : Function<BaseResponseResultListModel<SearchProfilesModel>, List<SearchProfilesModel>> {
    /**
     * Has the same body as the username search mapper; an empty result list passes through
     * unchanged.
     */
    override fun apply(it: BaseResponseResultListModel<SearchProfilesModel>): List<SearchProfilesModel> {
        return it.result
    }

}
