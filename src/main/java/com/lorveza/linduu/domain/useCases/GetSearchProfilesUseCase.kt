/*
 * Loads search profiles from the repository with no input and returns whatever list stream the
 * repository produces, unchanged.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.entities.user.SearchProfilesModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

class GetSearchProfilesUseCase(repository: Repository) :
        BaseRxUseCase<Unit, List<SearchProfilesModel>>(repository) {
    override fun start(arg: Unit?) = repository.getSearchProfiles()
}
