/*
 * Forwards a friends request to the repository and returns its Observable of FriendModel lists
 * unchanged.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.FriendsDataModel
import com.lorveza.linduu.domain.models.entities.user.FriendModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class GetFriendsUseCase(repository: Repository) :
    BaseRxUseCase<FriendsDataModel, List<FriendModel>>(repository) {
    /**
     * start needs a non-null arg, since !! throws NullPointerException otherwise.
     */
    override fun start(arg: FriendsDataModel?): Observable<List<FriendModel>> {
        return repository.getFriends(arg!!)
    }
}
