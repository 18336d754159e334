/*
 * Removes a user from favorites by forwarding the id parameter to the repository and returning its
 * success result stream as is.
 */
package com.lorveza.linduu.domain.useCases

import io.reactivex.Observable

class RemoveFavoriteUseCase(repository: com.lorveza.linduu.domain.repository.Repository) :
    com.lorveza.linduu.other.base.BaseRxUseCase<com.lorveza.linduu.domain.models.dataModels.UserIdParam, com.lorveza.linduu.domain.models.responseModels.SuccessResultModel>(
        repository
    ) {

    override fun start(arg: com.lorveza.linduu.domain.models.dataModels.UserIdParam?): Observable<com.lorveza.linduu.domain.models.responseModels.SuccessResultModel> {
        // The argument must be non-null, because !! throws otherwise.
        return repository.removeFavorite(arg!!)
    }
}
