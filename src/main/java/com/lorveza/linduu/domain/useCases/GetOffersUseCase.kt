/*
 * Forwards an offers request to the repository and returns its Observable of OffersModel lists
 * unchanged.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.GetOffersDataModel
import com.lorveza.linduu.domain.models.entities.user.OffersModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class GetOffersUseCase(repository: Repository) : BaseRxUseCase<GetOffersDataModel, List<OffersModel>>(repository) {
    /**
     * A null arg throws NullPointerException at !!, so callers must pass a request.
     */
    override fun start(arg: GetOffersDataModel?): Observable<List<OffersModel>> {
        return repository.getOffers(arg!!)
    }
}
