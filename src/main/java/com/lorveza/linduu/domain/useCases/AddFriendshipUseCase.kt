/*
 * Sends a friendship request through the repository and passes its response stream straight to the
 * caller; a null argument throws before the repository is reached.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.AddFriendshipDataModel
import com.lorveza.linduu.domain.models.responseModels.AddFriendshipResponseModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

import io.reactivex.Observable

class AddFriendshipUseCase(repository: Repository) : BaseRxUseCase<AddFriendshipDataModel, AddFriendshipResponseModel>(repository) {
    override fun start(arg: AddFriendshipDataModel?): Observable<AddFriendshipResponseModel> {
        return repository.addFriendship(arg!!)
    }
}
