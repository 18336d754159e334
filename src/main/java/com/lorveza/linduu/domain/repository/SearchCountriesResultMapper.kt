/*
 * Converts a wrapped country search response into the search result model it contains, for use
 * with map.
 */
package com.lorveza.linduu.domain.repository

import com.lorveza.linduu.domain.models.responseModels.SearchCountriesResponseModel
import com.lorveza.linduu.domain.models.responseModels.common.BaseResponseResultModel

import io.reactivex.functions.Function

internal object SearchCountriesResultMapper : Function<BaseResponseResultModel<SearchCountriesResponseModel>, SearchCountriesResponseModel> {
    /**
     * Does no filtering of its own, so the countries reach subscribers exactly as the payload
     * holds them.
     */
    override fun apply(it: BaseResponseResultModel<SearchCountriesResponseModel>): SearchCountriesResponseModel {
        return it.result
    }

}
