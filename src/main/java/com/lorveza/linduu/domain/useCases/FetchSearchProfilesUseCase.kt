/*
 * Searches profiles by passing a FilterModel straight to the repository; a null filter throws
 * NullPointerException before any search starts.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.entities.user.FilterModel
import com.lorveza.linduu.domain.models.entities.user.SearchProfilesModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

class FetchSearchProfilesUseCase(repository: Repository) :
    BaseRxUseCase<FilterModel, List<SearchProfilesModel>>(repository) {
    override fun start(arg: FilterModel?) = repository.searchProfiles(arg!!)
}
