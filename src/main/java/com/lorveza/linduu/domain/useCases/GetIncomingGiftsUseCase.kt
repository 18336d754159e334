/*
 * Hands an incoming-gifts request to the repository and returns its Observable of
 * IncomingGiftsModel lists without changing it.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.IncomingGiftsDataModel
import com.lorveza.linduu.domain.models.entities.user.IncomingGiftsModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class GetIncomingGiftsUseCase(repository: Repository) :
    BaseRxUseCase<IncomingGiftsDataModel, List<IncomingGiftsModel>>(repository) {
    /**
     * The request is required, since !! throws NullPointerException for a null arg.
     */
    override fun start(arg: IncomingGiftsDataModel?): Observable<List<IncomingGiftsModel>> {
        return repository.getIncomingGifts(arg!!)
    }
}
