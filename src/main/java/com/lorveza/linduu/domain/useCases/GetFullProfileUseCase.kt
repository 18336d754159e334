/*
 * Loads a user's full profile by handing the id parameter to the repository and returning its
 * Observable as is.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.UserIdParam
import com.lorveza.linduu.domain.models.entities.user.FullProfileModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class GetFullProfileUseCase(repository: Repository) : BaseRxUseCase<UserIdParam, FullProfileModel>(repository) {
    /**
     * A null id parameter throws NullPointerException at !! before the repository is reached.
     */
    override fun start(arg: UserIdParam?): Observable<FullProfileModel> {
       return repository.getFullProfile(arg!!)
    }
}
