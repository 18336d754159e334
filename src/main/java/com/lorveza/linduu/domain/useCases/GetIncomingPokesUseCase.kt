/*
 * Passes a pokes request to the repository and returns its Observable of IncomingPokesModel lists
 * as is.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.PokesNewDataModel
import com.lorveza.linduu.domain.models.entities.user.IncomingPokesModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class GetIncomingPokesUseCase(repository: Repository) :
    BaseRxUseCase<PokesNewDataModel, List<IncomingPokesModel>>(repository) {
    /**
     * start needs a non-null arg, because !! throws NullPointerException otherwise.
     */
    override fun start(arg: PokesNewDataModel?): Observable<List<IncomingPokesModel>> {
        return repository.getIncomingPokes(arg!!)
    }
}
