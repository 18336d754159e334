/*
 * Removes interests on the server, then saves the interest list the server returns through
 * SaveInterestsUseCase, so the stored list matches the server's reply; the Boolean comes from that
 * save.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.RemoveInterestsDataModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

import io.reactivex.Observable

class RemoveInterestsUseCase(
    repository: Repository,
    private val saveInterestsUseCase: SaveInterestsUseCase
): BaseRxUseCase<RemoveInterestsDataModel, Boolean>(repository) {

    override fun start(arg: RemoveInterestsDataModel?): Observable<Boolean> {
        return repository.removeInterests(arg!!).flatMap { response ->
            if (response.success) {
                saveInterestsUseCase.start(response.data.interests)
            } else {
                // A failed response becomes an error holding the server message, and the local
                // interests are left untouched.
                Observable.error(Throwable(response.message))
            }
        }
    }
}
