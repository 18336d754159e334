/*
 * Fetches outgoing pokes as a list stream, handing the request model straight to the repository.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.PokesByMeDataModel
import com.lorveza.linduu.domain.models.entities.user.OutgoingPokesModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

class GetOutgoingPokesUseCase(repository: Repository) :
        BaseRxUseCase<PokesByMeDataModel, List<OutgoingPokesModel>>(repository) {
    /**
     * A null arg throws NullPointerException here, before the repository is called.
     */
    override fun start(arg: PokesByMeDataModel?) = repository.getOutgoingPokes(arg!!)
}
