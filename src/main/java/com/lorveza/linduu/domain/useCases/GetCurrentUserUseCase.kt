/*
 * Exposes the repository's current user as an Observable and ignores the Unit argument, so null is
 * accepted and GetFilterUseCase can call start with no argument.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class GetCurrentUserUseCase(repository: Repository): BaseRxUseCase<Unit, UserModel>(repository) {
    override fun start(arg: Unit?): Observable<UserModel> {
        return repository.getCurrentUser()
    }
}
