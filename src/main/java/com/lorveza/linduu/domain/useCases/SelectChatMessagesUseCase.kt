/*
 * Loads one chat's messages by passing the Int argument straight to repository.selectChatMessages;
 * a null argument throws NullPointerException during start, before any Observable exists.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.entities.user.MessageModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class SelectChatMessagesUseCase(repository: Repository) : BaseRxUseCase<Int, List<MessageModel>>(repository) {

    override fun start(arg: Int?): Observable<List<MessageModel>> {

        return repository.selectChatMessages(arg!!)
    }
}
