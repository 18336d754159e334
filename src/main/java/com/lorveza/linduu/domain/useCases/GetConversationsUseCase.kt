/*
 * Hands the conversation request to the repository and returns its Observable of ConversationModel
 * lists without mapping or filtering.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.ConversationDataModel
import com.lorveza.linduu.domain.models.entities.user.ConversationModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class GetConversationsUseCase(repository: Repository) :
    BaseRxUseCase<ConversationDataModel, List<ConversationModel>>(repository) {
    /**
     * A null arg throws NullPointerException at !! before the repository is called.
     */
    override fun start(arg: ConversationDataModel?): Observable<List<ConversationModel>> {
        return repository.getConversations(arg!!)
    }
}
