/*
 * Asks the repository whether a user is logged in and emits its Boolean answer unchanged.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

class IsUserLoggedUseCase(repository: Repository) : BaseRxUseCase<Unit, Boolean>(repository) {
    override fun start(arg: Unit?) = repository.isUserLoggedIn()
}
