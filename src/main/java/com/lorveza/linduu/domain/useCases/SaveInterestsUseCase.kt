/*
 * Stores a list of interest items through the repository and emits its Boolean result;
 * RemoveInterestsUseCase uses it to persist the list the server returns.
 */
package com.lorveza.linduu.domain.useCases

import io.reactivex.Observable

class SaveInterestsUseCase (repository: com.lorveza.linduu.domain.repository.Repository) :
    com.lorveza.linduu.other.base.BaseRxUseCase<List<com.lorveza.linduu.domain.models.entities.user.InterestItem>, Boolean>(
        repository
    ) {
    override fun start(arg: List<com.lorveza.linduu.domain.models.entities.user.InterestItem>?): Observable<Boolean> {
        return repository.saveInterests(arg!!)
    }
}
