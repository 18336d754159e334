/*
 * Forwards a gifts request to the repository and returns its Observable of GiftModel lists
 * unchanged.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.GiftDataModel
import com.lorveza.linduu.domain.models.entities.user.GiftModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class GetGiftsUseCase(repository: Repository) : BaseRxUseCase<GiftDataModel, List<GiftModel>>(repository) {
    /**
     * A null arg throws NullPointerException at !!, before any repository call.
     */
    override fun start(arg: GiftDataModel?): Observable<List<GiftModel>> {
        return repository.getGifts(arg!!)
    }
}
