/*
 * Resets the chat badge for the given user id parameter by delegating to the repository and
 * returning its response stream.
 */
package com.lorveza.linduu.domain.useCases

import io.reactivex.Observable

class ResetChatBadgeUseCase (repository: com.lorveza.linduu.domain.repository.Repository) :
    com.lorveza.linduu.other.base.BaseRxUseCase<com.lorveza.linduu.domain.models.dataModels.UserIdParam, com.lorveza.linduu.domain.models.responseModels.ResetBadgeResponseModel>(
        repository
    ) {
    override fun start(arg: com.lorveza.linduu.domain.models.dataModels.UserIdParam?): Observable<com.lorveza.linduu.domain.models.responseModels.ResetBadgeResponseModel> {
        // A null argument makes the !! throw before any repository call.
        return repository.resetChatBadge(arg!!)
    }
}
