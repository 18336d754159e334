package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.ValidateUserNameModel
import com.lorveza.linduu.domain.models.responseModels.ValidateUserNameResponseModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class ValidateUserNameUseCase(
    repository: Repository
) : BaseRxUseCase<ValidateUserNameModel, ValidateUserNameResponseModel>(repository) {
    override fun start(arg: ValidateUserNameModel?): Observable<ValidateUserNameResponseModel> =
        repository.validateUsername(arg!!)
}
