/*
 * Fetches chat messages for the given request and forwards each received list to the repository's
 * update, so the emitted Boolean is that update's result.
 */
package com.lorveza.linduu.domain.useCases

import android.util.Log
import com.lorveza.linduu.domain.models.dataModels.MessagesDataModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class GetChatMessagesUseCase(repository: Repository) : BaseRxUseCase<MessagesDataModel, Boolean>(repository) {
    override fun start(arg: MessagesDataModel?): Observable<Boolean> {
        return repository.getMessages(arg!!)
            .flatMap{
                // Logs only the size of the list, under the tag "messages".
                Log.d("messages", it.size.toString())
                repository.updateChatMessages(it)
            }
    }
}
