/*
 * Returns the repository's stream of nearby profiles for the given request; unlike most use cases
 * here, it extends BaseUseCase and names the Observable in its result type.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.NearbyProfileDataModel
import com.lorveza.linduu.domain.models.entities.user.NearbyProfileModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseUseCase

import io.reactivex.Observable

class FetchNearbyProfilesUseCase(repository: Repository) :
    BaseUseCase<NearbyProfileDataModel, Observable<List<NearbyProfileModel>>>(repository) {
    override fun start(arg: NearbyProfileDataModel?) = repository.fetchNearbyProfiles(arg!!)

}
