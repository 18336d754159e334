/*
 * Looks up profiles that match a username request by delegating to the repository, which returns
 * the list stream directly.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.SearchProfilesByUsernameDataModel
import com.lorveza.linduu.domain.models.entities.user.SearchProfilesModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

class FetchSearchProfilesByUsernameUseCase(repository: Repository) :
    BaseRxUseCase<SearchProfilesByUsernameDataModel, List<SearchProfilesModel>>(repository) {
    /**
     * The return type is inferred from the repository call, and a null arg throws
     * NullPointerException.
     */
    override fun start(arg: SearchProfilesByUsernameDataModel?) = repository.searchProfilesByUsername(arg!!)
}
