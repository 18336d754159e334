/*
 * Fetches the list of unread conversations from the repository and returns its Observable
 * unchanged; the Unit argument is never read, so callers may pass null.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.entities.user.UnreadConversations
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class SelectUnreadConversationsUseCase(repository: Repository) : BaseRxUseCase<Unit, List<UnreadConversations>>(repository) {

    override fun start(arg: Unit?): Observable<List<UnreadConversations>> {

        return repository.selectUnreadConversations()
    }

}
