package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.UploadImageDataModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class UploadImageUseCase(
    repository: Repository,
    private val saveUserUseCase: SaveUserUseCase
) : BaseRxUseCase<UploadImageDataModel, Boolean>(repository) {
    override fun start(arg: UploadImageDataModel?): Observable<Boolean> = repository
        .uploadImage(arg!!)
        .flatMap {
            if (it.success) saveUserUseCase.start(it.data)
            else Observable.error(Throwable(it.message))
        }
}
