/*
 * Loads the list of providers from the repository; it takes no input, so any argument, including
 * null, is ignored.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.entities.user.ProvidersModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

class GetProvidersUseCase(repository: Repository) : BaseRxUseCase<Unit, List<ProvidersModel>>(repository) {
    override fun start(arg: Unit?) = repository.getProviders()
}
