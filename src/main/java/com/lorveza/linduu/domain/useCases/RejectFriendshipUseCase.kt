/*
 * Rejects a friendship by passing the user id parameter straight to the repository and returning
 * its response stream unchanged.
 */
package com.lorveza.linduu.domain.useCases

import io.reactivex.Observable

class RejectFriendshipUseCase (repository: com.lorveza.linduu.domain.repository.Repository) :
    com.lorveza.linduu.other.base.BaseRxUseCase<com.lorveza.linduu.domain.models.dataModels.UserIdParam, com.lorveza.linduu.domain.models.responseModels.RejectFriendshipResponseModel>(
        repository
    ) {
    override fun start(arg: com.lorveza.linduu.domain.models.dataModels.UserIdParam?): Observable<com.lorveza.linduu.domain.models.responseModels.RejectFriendshipResponseModel> {
        // A null argument throws NullPointerException at the !! before the repository is called.
        return repository.rejectFriendship(arg!!)
    }
}
