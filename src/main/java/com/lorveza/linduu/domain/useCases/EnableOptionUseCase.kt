/*
 * Hands a request to enable a single option to the repository and returns the response stream as
 * is.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.EnableOptionDataModel
import com.lorveza.linduu.domain.models.responseModels.EnableOptionResponseModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

import io.reactivex.Observable

class EnableOptionUseCase(repository: Repository) : BaseRxUseCase<EnableOptionDataModel, EnableOptionResponseModel>(repository) {
    override fun start(arg: EnableOptionDataModel?): Observable<EnableOptionResponseModel> {
        // A null arg fails at once with NullPointerException instead of reaching the repository.
        return repository.enableOption(arg!!)
    }
}
