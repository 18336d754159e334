/*
 * Reads the push token from the repository and passes on only non-empty values, failing the stream
 * otherwise.
 */
package com.lorveza.linduu.domain.useCases

import android.util.Log
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import com.bravodex.mvvm.common.extensions.just
import io.reactivex.Observable

class GetPushTokenUseCase(repository: Repository) : BaseRxUseCase<Unit, String>(repository) {
    override fun start(arg: Unit?) = repository.getPushToken()
            .flatMap {
                if (it.isNotEmpty()) it.just() else Observable.error(Throwable("token is empty"))
            }
            .doOnNext { Log.d("push token:", "received") }
}
