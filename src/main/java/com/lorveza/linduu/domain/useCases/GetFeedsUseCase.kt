/*
 * Forwards a feeds request to the repository and returns its Observable of FeedsModel lists
 * unchanged.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.FeedsDataModel
import com.lorveza.linduu.domain.models.entities.user.FeedsModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class GetFeedsUseCase(repository: Repository): BaseRxUseCase<FeedsDataModel, List<FeedsModel>>(repository) {
    /**
     * A null arg fails at !! with NullPointerException, before any repository call.
     */
    override fun start(arg: FeedsDataModel?): Observable<List<FeedsModel>> {
        return repository.getFeeds(arg!!)
    }
}
