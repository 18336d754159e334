package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.entities.user.SearchProfilesModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class UpdateSearchProfilesUseCase(
    repository: Repository
) : BaseRxUseCase<List<SearchProfilesModel>, Boolean>(repository) {
    override fun start(arg: List<SearchProfilesModel>?): Observable<Boolean> =
        repository.updateSearchProfiles(arg!!)
}
