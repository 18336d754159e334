/*
 * Records a visit by forwarding the visit data model to the repository and returning the response
 * stream unchanged; callers must pass a non-null argument.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.AddVisitDataModel
import com.lorveza.linduu.domain.models.responseModels.AddVisitResponseModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

import io.reactivex.Observable

class AddVisitUseCase(repository: Repository) : BaseRxUseCase<AddVisitDataModel, AddVisitResponseModel>(repository) {
    override fun start(arg: AddVisitDataModel?): Observable<AddVisitResponseModel> {
        return repository.addVisit(arg!!)
    }
}
