/*
 * Unwraps a list-style response from a username profile search and yields the list of profile
 * models.
 */
package com.lorveza.linduu.domain.repository

import com.lorveza.linduu.domain.models.entities.user.SearchProfilesModel
import com.lorveza.linduu.domain.models.responseModels.common.BaseResponseResultListModel

import io.reactivex.functions.Function

/**
 * Takes the list wrapper type rather than the single-result one, so its output is a List.
 */
internal object SearchProfilesByUsernameResultMapper : Function<BaseResponseResultListModel<SearchProfilesModel>, List<SearchProfilesModel>> {
    override fun apply(it: BaseResponseResultListModel<SearchProfilesModel>): List<SearchProfilesModel> {
        return it.result
    }

}
