package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.UpdateProfileInfoDataModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class UpdateProfileInfoUseCase(
    repository: Repository,
    private val saveUserUseCase: SaveUserUseCase
) :
    BaseRxUseCase<UpdateProfileInfoDataModel, Boolean>(repository) {
    override fun start(arg: UpdateProfileInfoDataModel?): Observable<Boolean> = repository
        .updateProfileInfo(arg!!)
        .flatMap {
            if (it.success) saveUserUseCase.start(it.data)
            else Observable.error(Throwable(it.message))
        }
}
