/*
 * Forwards the request to enable all push options to the repository and returns its response
 * stream without transforming it.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.EnableOrDisableAllPushOptionsDataModel
import com.lorveza.linduu.domain.models.responseModels.EnableAllPushOptionsResponseModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

import io.reactivex.Observable

class EnableAllPushOptionsUseCase(repository: Repository) :
    BaseRxUseCase<EnableOrDisableAllPushOptionsDataModel, EnableAllPushOptionsResponseModel>(repository) {
    override fun start(arg: EnableOrDisableAllPushOptionsDataModel?): Observable<EnableAllPushOptionsResponseModel> {
        // The argument must not be null: the !! turns a null into a NullPointerException thrown
        // from start itself, not an error event on the stream.
        return repository.enableAllPushOptions(arg!!)
    }

}
