/*
 * Fetches unread counts, then saves them and the unread conversations in sequence, emitting the
 * Boolean result of the final save.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.entities.user.UnreadCounts
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class GetUnreadCountsUseCase(repository: Repository) : BaseRxUseCase<Unit, Boolean>(repository){
    override fun start(arg: Unit?): Observable<Boolean> {
        return repository.getUnreadCounts().flatMap(object : Function<UnreadCounts, ObservableSource<Boolean>> {
            override fun apply(model: UnreadCounts): ObservableSource<Boolean> {
                // The conversations save starts only after saveUnreadCounts emits, and it runs
                // once for each emission; an error from either save ends the stream.
                return repository.saveUnreadCounts(model).flatMap {
                    repository.saveUnreadConversations(model.unreadConversations)
                }
            }
        })
    }
}
