/*
 * Passes a request to disable a single option to the repository and returns the repository's
 * response stream.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.DisableOptionDataModel
import com.lorveza.linduu.domain.models.responseModels.DisableOptionResponseModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

import io.reactivex.Observable

class DisableOptionUseCase(repository: Repository) : BaseRxUseCase<DisableOptionDataModel, DisableOptionResponseModel>(repository) {
    override fun start(arg: DisableOptionDataModel?): Observable<DisableOptionResponseModel> {
        // Calling with a null arg throws NullPointerException from the !! check.
        return repository.disableOption(arg!!)
    }
}
