/*
 * Fetches the searchable country list and passes its response data to updateSearchCountries,
 * emitting that update's Boolean result instead of the fetched list.
 */
package com.lorveza.linduu.domain.useCases

import io.reactivex.Observable

class SearchCountriesUseCase (repository: com.lorveza.linduu.domain.repository.Repository) :
    com.lorveza.linduu.other.base.BaseRxUseCase<Unit, Boolean>(repository) {
    override fun start(arg: Unit?): Observable<Boolean> {
        return repository.searchCountries().flatMap { response ->
            repository.updateSearchCountries(response.data)
        }
    }
}
