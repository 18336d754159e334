/*
 * Sends the friend-requests query to the repository and returns its Observable of
 * FriendRequestsModel lists without changing it.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.FriendRequestsDataModel
import com.lorveza.linduu.domain.models.entities.user.FriendRequestsModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class GetFriendRequestsUseCase(repository: Repository) :
    BaseRxUseCase<FriendRequestsDataModel, List<FriendRequestsModel>>(repository) {
    /**
     * The request is required, because !! throws NullPointerException when arg is null.
     */
    override fun start(arg: FriendRequestsDataModel?): Observable<List<FriendRequestsModel>> {
        return repository.getFriendRequests(arg!!)
    }
}
