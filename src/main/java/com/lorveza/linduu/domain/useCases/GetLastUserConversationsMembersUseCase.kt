/*
 * Returns the repository's Observable of UserIdModel lists unchanged and ignores the Unit
 * argument, so start accepts a null arg without failing.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.UserIdModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class GetLastUserConversationsMembersUseCase(repository: Repository) : BaseRxUseCase<Unit, List<UserIdModel>>(repository) {
    override fun start(arg: Unit?): Observable<List<UserIdModel>> {
        return repository.getLastUserConversationsMembers()
    }
}
