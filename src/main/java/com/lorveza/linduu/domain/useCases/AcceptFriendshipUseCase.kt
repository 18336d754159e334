/*
 * Accepts a friendship request by delegating to the repository and handing its response stream
 * back to the caller unchanged, with no extra mapping or error handling.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.AcceptFriendshipDataModel
import com.lorveza.linduu.domain.models.responseModels.AcceptFriendshipResponseModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

import io.reactivex.Observable

class AcceptFriendshipUseCase(repository: Repository) : BaseRxUseCase<AcceptFriendshipDataModel, AcceptFriendshipResponseModel>(repository) {
    override fun start(arg: AcceptFriendshipDataModel?): Observable<AcceptFriendshipResponseModel> {
        // A null arg throws here, before any request is made.
        return repository.acceptFriendship(arg!!)
    }
}
