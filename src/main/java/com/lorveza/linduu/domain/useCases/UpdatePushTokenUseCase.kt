package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.SetPushDeviceTokenDataModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class UpdatePushTokenUseCase(
    repository: Repository,
    private val getPushTokenUseCase: GetPushTokenUseCase,
    private val isUserLoggedInUseCase: IsUserLoggedUseCase
    ): BaseRxUseCase<Unit, Boolean>(repository) {
    override fun start(arg: Unit?): Observable<Boolean> = getPushTokenUseCase
        .start()
        .flatMap { token ->
           isUserLoggedInUseCase.start()
               .take(1)
               .flatMap { logged ->
                   if (logged) repository.updatePushToken(SetPushDeviceTokenDataModel(token))
                   else Observable.error(Throwable("user is not logged"))
               }
        }.onErrorReturn { false }
}
