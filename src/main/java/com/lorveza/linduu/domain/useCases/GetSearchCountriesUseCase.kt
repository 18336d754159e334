/*
 * Loads the search countries from the repository as a list stream; the Unit argument carries
 * nothing and is never read.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.entities.user.SearchCountriesModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

class GetSearchCountriesUseCase(repository: Repository) :
        BaseRxUseCase<Unit, List<SearchCountriesModel>>(repository) {
    override fun start(arg: Unit?) = repository.getSearchCountries()
}
