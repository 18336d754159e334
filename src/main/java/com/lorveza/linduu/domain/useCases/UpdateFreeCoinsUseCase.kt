/*
 * Passes the Int argument to repository.updateFreePokes and emits its Boolean result; a null
 * argument throws during start.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class UpdateFreeCoinsUseCase(repository: Repository) : BaseRxUseCase<Int, Boolean>(repository) {

    override fun start(arg: Int?): Observable<Boolean> {

        return repository.updateFreePokes(arg!!)
    }

}
