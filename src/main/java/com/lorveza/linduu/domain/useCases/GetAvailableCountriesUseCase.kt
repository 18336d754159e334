/*
 * Downloads the available countries and stores the response's data through the repository,
 * emitting the store's Boolean; the argument is ignored.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

class GetAvailableCountriesUseCase(repository: Repository) : BaseRxUseCase<Unit, Boolean>(repository) {
    override fun start(arg: Unit?) = repository.getAvailableCountries()
        .flatMap { repository.saveAvailableCountries(it.data) }
}
