/*
 * Sends a gift by handing the SendGiftDataModel directly to repository.sendGift and returning its
 * response Observable.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.SendGiftDataModel
import com.lorveza.linduu.domain.models.responseModels.SendGiftResponseModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class SendGiftUseCase(repository: Repository) : BaseRxUseCase<SendGiftDataModel, SendGiftResponseModel>(repository) {

    override fun start(arg: SendGiftDataModel?): Observable<SendGiftResponseModel> {
        // Because of !!, a null argument throws during start itself rather than arriving as an
        // Observable error.
        return repository.sendGift(arg!!)
    }
}
