/*
 * Marks a user as favorite by sending the user id parameter to the repository and returning its
 * success result stream as is.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.UserIdParam
import com.lorveza.linduu.domain.models.responseModels.SuccessResultModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

import io.reactivex.Observable

class AddFavoriteUseCase(repository: Repository) : BaseRxUseCase<UserIdParam, SuccessResultModel>(repository) {
    override fun start(arg: UserIdParam?): Observable<SuccessResultModel> {
        // A null arg throws immediately.
        return repository.addFavorite(arg!!)
    }
}
