/*
 * Looks up search countries for a code string through the repository and returns its list stream;
 * a null code throws before any lookup.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.entities.user.SearchCountriesModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

class GetSearchCountriesByCodeUseCase(repository: Repository) :
        BaseRxUseCase<String, List<SearchCountriesModel>>(repository) {
    override fun start(arg: String?) = repository.getSearchCountriesByCode(arg!!)
}
