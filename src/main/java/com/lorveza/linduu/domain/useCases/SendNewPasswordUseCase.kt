/*
 * Submits a new password by forwarding the SendNewPasswordModel to repository.sendNewPassword and
 * returning its response Observable without further processing.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.SendNewPasswordModel
import com.lorveza.linduu.domain.models.responseModels.SendNewPasswordResponseModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class SendNewPasswordUseCase(repository: Repository) : BaseRxUseCase<SendNewPasswordModel, SendNewPasswordResponseModel>(repository) {

    override fun start(arg: SendNewPasswordModel?): Observable<SendNewPasswordResponseModel> {

        // A null argument fails here with NullPointerException while start runs, not later through
        // the Observable.
        return repository.sendNewPassword(arg!!)
    }
}
