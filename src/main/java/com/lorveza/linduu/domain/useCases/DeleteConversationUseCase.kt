/*
 * Deletes a conversation by forwarding the request model to the repository and returning its
 * response stream untouched; the argument must be non-null, since the `!!` throws otherwise.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.DeleteConversationDataModel
import com.lorveza.linduu.domain.models.responseModels.DeleteConversationResponseModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

import io.reactivex.Observable

class DeleteConversationUseCase(repository: Repository) : BaseRxUseCase<DeleteConversationDataModel, DeleteConversationResponseModel>(repository) {
    override fun start(arg: DeleteConversationDataModel?): Observable<DeleteConversationResponseModel> {
        return repository.deleteConversation(arg!!)
    }
}
