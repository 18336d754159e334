/*
 * Sends a poke to the user named in the UserIdParam by forwarding it to repository.sendPoke.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.UserIdParam
import com.lorveza.linduu.domain.models.responseModels.SendPokeResponseModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class SendPokeUseCase(repository: Repository) : BaseRxUseCase<UserIdParam, SendPokeResponseModel>(repository) {

    override fun start(arg: UserIdParam?): Observable<SendPokeResponseModel> {
        // The !! makes a null argument throw at once during start, before anything is subscribed.
        return repository.sendPoke(arg!!)
    }
}
