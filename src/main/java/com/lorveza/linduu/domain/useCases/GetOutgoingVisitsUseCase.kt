/*
 * Fetches outgoing visits as a list stream by passing the request model unchanged to the
 * repository.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.OutgoingVisitsDataModel
import com.lorveza.linduu.domain.models.entities.user.OutgoingVisitsModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

class GetOutgoingVisitsUseCase(repository: Repository) :
        BaseRxUseCase<OutgoingVisitsDataModel, List<OutgoingVisitsModel>>(repository) {
    /**
     * The arg is required, and passing null throws at once instead of reaching the repository.
     */
    override fun start(arg: OutgoingVisitsDataModel?) = repository.getOutgoingVisits(arg!!)
}
