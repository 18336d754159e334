/*
 * Reads the available countries from the repository and returns them as a list stream; the Unit
 * argument is never read, so null may be passed.
 */
package com.lorveza.linduu.domain.useCases

import io.reactivex.Observable

class SelectAvailableCountriesUseCase(repository: com.lorveza.linduu.domain.repository.Repository) :
    com.lorveza.linduu.other.base.BaseRxUseCase<Unit, List<com.lorveza.linduu.domain.models.entities.user.AvailableCountriesModel>>(
        repository
    ) {

    override fun start(arg: Unit?): Observable<List<com.lorveza.linduu.domain.models.entities.user.AvailableCountriesModel>> {
        return repository.selectAvailableCountries()
    }
}
