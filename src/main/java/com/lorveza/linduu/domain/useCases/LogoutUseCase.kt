/*
 * Logs out through the repository and clears local user data only when the server reports success;
 * otherwise the stream fails with the server message.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class LogoutUseCase(repository: Repository, private val deleteUserDataUseCase: DeleteUserDataUseCase) :
        BaseRxUseCase<Unit, Boolean>(repository) {
    override fun start(arg: Unit?): Observable<Boolean> {
        return repository.logout().flatMap {
            if (it.success) deleteUserDataUseCase.start() else Observable.error(Throwable(it.message))
        }
    }
}
