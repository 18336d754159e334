/*
 * Reports a user by handing the report data model to the repository and returning the repository's
 * response stream without change.
 */
package com.lorveza.linduu.domain.useCases

import io.reactivex.Observable

class ReportUserUseCase (repository: com.lorveza.linduu.domain.repository.Repository) :
    com.lorveza.linduu.other.base.BaseRxUseCase<com.lorveza.linduu.domain.models.dataModels.ReportUserDataModel, com.lorveza.linduu.domain.models.responseModels.ReportUserResponseModel>(
        repository
    ) {
    override fun start(arg: com.lorveza.linduu.domain.models.dataModels.ReportUserDataModel?): Observable<com.lorveza.linduu.domain.models.responseModels.ReportUserResponseModel> {
        // Passing null throws NullPointerException from the !! before the repository is reached.
        return repository.reportUser(arg!!)
    }
}
