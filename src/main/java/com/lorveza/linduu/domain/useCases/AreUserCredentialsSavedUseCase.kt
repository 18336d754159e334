/*
 * Reports, as a Boolean stream, whether user credentials are stored, asking the repository
 * directly; the Unit argument is ignored.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

import io.reactivex.Observable

class AreUserCredentialsSavedUseCase(repository: Repository) : BaseRxUseCase<Unit, Boolean>(repository) {
    override fun start(arg: Unit?): Observable<Boolean> {
        return repository.areUserCredentialsSaved()
    }
}
