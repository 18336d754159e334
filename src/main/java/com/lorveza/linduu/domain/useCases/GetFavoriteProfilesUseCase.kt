/*
 * Passes the favorite-profiles request straight to the repository and returns its Observable of
 * FavoriteModel lists as is.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.FavoriteProfilesDataModel
import com.lorveza.linduu.domain.models.entities.user.FavoriteModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class GetFavoriteProfilesUseCase(repository: Repository) :
    BaseRxUseCase<FavoriteProfilesDataModel, List<FavoriteModel>>(repository) {
    /**
     * arg must be non-null, since !! throws NullPointerException otherwise.
     */
    override fun start(arg: FavoriteProfilesDataModel?): Observable<List<FavoriteModel>> {
        return repository.getFavoriteProfiles(arg!!)
    }
}
