package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.VerificationReceiptDataModel
import com.lorveza.linduu.domain.models.responseModels.VerificationReceiptResponseModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class VerificationReceiptUseCase(
    repository: Repository
) : BaseRxUseCase<VerificationReceiptDataModel, VerificationReceiptResponseModel>(repository) {
    override fun start(arg: VerificationReceiptDataModel?): Observable<VerificationReceiptResponseModel> =
        repository.verificationReceipt(arg!!)
}
