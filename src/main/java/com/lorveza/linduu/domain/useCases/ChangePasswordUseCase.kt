/*
 * Changes the password by passing the request model to the repository and returning the response
 * stream as is, leaving success checks and error handling to the subscriber.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.ChangePasswordDataModel
import com.lorveza.linduu.domain.models.responseModels.ChangePasswordResponseModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

import io.reactivex.Observable

class ChangePasswordUseCase(repository: Repository) : BaseRxUseCase<ChangePasswordDataModel, ChangePasswordResponseModel>(repository) {
    override fun start(arg: ChangePasswordDataModel?): Observable<ChangePasswordResponseModel> {
        return repository.changePassword(arg!!)
    }
}
