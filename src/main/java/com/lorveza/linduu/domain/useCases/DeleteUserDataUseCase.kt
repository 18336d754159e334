/*
 * Clears locally stored user data through the repository and emits its Boolean result; the Unit
 * argument is unused.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

import io.reactivex.Observable

class DeleteUserDataUseCase(repository: Repository) : BaseRxUseCase<Unit, Boolean>(repository) {
    override fun start(arg: Unit?): Observable<Boolean> {
        return repository.deleteUserData()
    }
}
