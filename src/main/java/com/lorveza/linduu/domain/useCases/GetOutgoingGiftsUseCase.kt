/*
 * Hands an outgoing-gifts request to the repository and returns its Observable of
 * OutgoingGiftsModel lists without changing it.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.OutgoingGiftsDataModel
import com.lorveza.linduu.domain.models.entities.user.OutgoingGiftsModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class GetOutgoingGiftsUseCase(repository: Repository) :
    BaseRxUseCase<OutgoingGiftsDataModel, List<OutgoingGiftsModel>>(repository) {
    /**
     * arg is required, because !! throws NullPointerException before any repository call.
     */
    override fun start(arg: OutgoingGiftsDataModel?): Observable<List<OutgoingGiftsModel>> {
        return repository.getOutgoingGifts(arg!!)
    }
}
