/*
 * Passes a push token string to the repository for storage and emits the repository's Boolean
 * result; the token must be non-null.
 */
package com.lorveza.linduu.domain.useCases

import io.reactivex.Observable

class SavePushTokenUseCase (repository: com.lorveza.linduu.domain.repository.Repository) :
    com.lorveza.linduu.other.base.BaseRxUseCase<String, Boolean>(
        repository
    ) {
    override fun start(arg: String?): Observable<Boolean> {
        return repository.savePushToken(arg!!)
    }
}
