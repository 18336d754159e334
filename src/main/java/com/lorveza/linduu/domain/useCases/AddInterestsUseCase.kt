/*
 * Adds interests on the server and stores the returned interests through SaveInterestsUseCase only
 * when the response reports success, so the emitted Boolean comes from that save step.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.AddInterestsDataModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

import io.reactivex.Observable

class AddInterestsUseCase(repository: Repository, private val saveInterestsUseCase: SaveInterestsUseCase) : BaseRxUseCase<AddInterestsDataModel, Boolean>(repository) {
    override fun start(arg: AddInterestsDataModel?): Observable<Boolean> {
        return repository.addInterests(arg!!)
            .flatMap {
                // A failed response becomes an error that carries the server message, and nothing
                // is saved.
                if (it.success)
                    saveInterestsUseCase.start(it.data.interests)
                else
                    Observable.error(Throwable(it.message))
            }
    }
}
