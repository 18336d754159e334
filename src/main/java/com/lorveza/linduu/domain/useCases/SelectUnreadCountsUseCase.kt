/*
 * Reads the unread counts from the repository and returns that Observable unchanged; the Unit
 * argument is never read, so null is accepted.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.entities.user.UnreadCounts
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class SelectUnreadCountsUseCase(repository: Repository) : BaseRxUseCase<Unit, UnreadCounts>(repository) {

    override fun start(arg: Unit?): Observable<UnreadCounts> {
        return repository.selectUnreadCounts()
    }

}
