/*
 * Sends a chat message by passing the SendMessageDataModel unchanged to repository.sendMessage and
 * returning the response Observable.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.SendMessageDataModel
import com.lorveza.linduu.domain.models.responseModels.SendMessageResponseModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class SendMessageUseCase(repository: Repository) : BaseRxUseCase<SendMessageDataModel, SendMessageResponseModel>(repository) {

    override fun start(arg: SendMessageDataModel?): Observable<SendMessageResponseModel> {
        // The !! is evaluated before the Observable is built, so a null argument throws
        // synchronously to the caller.
        return repository.sendMessage(arg!!)
    }
}
