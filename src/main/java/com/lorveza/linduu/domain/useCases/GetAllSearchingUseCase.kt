/*
 * Fetches all searching options from the repository; the argument is unused and nothing is saved.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.entities.user.SearchingModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

class GetAllSearchingUseCase(repository: Repository) : BaseRxUseCase<Unit, List<SearchingModel>>(repository) {
    override fun start(arg: Unit?)= repository.getAllSearching()
}
