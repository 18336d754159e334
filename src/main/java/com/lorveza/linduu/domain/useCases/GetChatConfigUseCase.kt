/*
 * Fetches a user's chat configuration and saves its data only when the response reports success,
 * so the emitted Boolean comes from the save call.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.UserIdParam
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class GetChatConfigUseCase(repository: Repository) : BaseRxUseCase<UserIdParam, Boolean>(repository) {
    override fun start(arg: UserIdParam?): Observable<Boolean> {
        // arg must be non-null, because !! throws NullPointerException before the repository is
        // asked.
        return repository.getChatConfig(arg!!)
            .flatMap {
                if (it.success) repository.saveChatConfig(it.data)
                else Observable.error(Throwable(it.message))
            }
    }
}
