/*
 * Forwards an incoming-visits request to the repository and returns its Observable of
 * IncomingVisitsModel lists unchanged.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.IncomingVisitsDataModel
import com.lorveza.linduu.domain.models.entities.user.IncomingVisitsModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class GetIncomingVisitsUseCase(repository: Repository) :
    BaseRxUseCase<IncomingVisitsDataModel, List<IncomingVisitsModel>>(repository) {
    /**
     * A null arg throws NullPointerException at !! before the repository is called.
     */
    override fun start(arg: IncomingVisitsDataModel?): Observable<List<IncomingVisitsModel>> {
        return repository.getIncomingVisits(arg!!)
    }
}
