/*
 * Returns the chat configuration stream from the repository directly; the Unit argument is never
 * read, so callers may pass null.
 */
package com.lorveza.linduu.domain.useCases

import io.reactivex.Observable

class SelectChatConfigUseCase (repository: com.lorveza.linduu.domain.repository.Repository) :
    com.lorveza.linduu.other.base.BaseRxUseCase<Unit, com.lorveza.linduu.domain.models.entities.user.ChatConfigModel>(
        repository
    ) {
    override fun start(arg: Unit?): Observable<com.lorveza.linduu.domain.models.entities.user.ChatConfigModel> {
        return repository.selectChatConfig()
    }
}
