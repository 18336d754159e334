package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.ValidateEmailModel
import com.lorveza.linduu.domain.models.responseModels.ValidateEmailResponseModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class ValidateEmailUseCase(
    repository: Repository
) : BaseRxUseCase<ValidateEmailModel, ValidateEmailResponseModel>(repository) {
    override fun start(arg: ValidateEmailModel?): Observable<ValidateEmailResponseModel> =
        repository.validateEmail(arg!!)
}
