/*
 * Forwards the request to disable all push options straight to the repository and returns its
 * response stream unchanged.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.EnableOrDisableAllPushOptionsDataModel
import com.lorveza.linduu.domain.models.responseModels.DisableAllPushOptionsResponseModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

import io.reactivex.Observable

class DisableAllPushOptionsUseCase(repository: Repository) :
    BaseRxUseCase<EnableOrDisableAllPushOptionsDataModel, DisableAllPushOptionsResponseModel>(repository) {
    override fun start(arg: EnableOrDisableAllPushOptionsDataModel?): Observable<DisableAllPushOptionsResponseModel> {
        // The !! makes a null argument throw NullPointerException here, before any repository call
        // is made.
        return repository.disableAllPushOptions(arg!!)
    }
}
