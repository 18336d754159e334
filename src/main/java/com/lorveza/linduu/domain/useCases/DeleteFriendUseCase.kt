/*
 * Removes a friend through the repository and returns its response stream directly; a null
 * argument throws before the repository is called.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.DeleteFriendDataModel
import com.lorveza.linduu.domain.models.responseModels.DeleteFriendResponseModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

import io.reactivex.Observable

class DeleteFriendUseCase(repository: Repository) : BaseRxUseCase<DeleteFriendDataModel, DeleteFriendResponseModel>(repository) {
    override fun start(arg: DeleteFriendDataModel?): Observable<DeleteFriendResponseModel> {
        return repository.deleteFriend(arg!!)
    }
}
