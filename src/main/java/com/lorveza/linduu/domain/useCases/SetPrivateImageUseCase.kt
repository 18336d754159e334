/*
 * Marks one of the current user's images as private: it loads the current user, takes the image at
 * position arg, and sends that image's id to repository.setPrivateImage.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.SetPrivateImageDataModel
import com.lorveza.linduu.domain.models.responseModels.SetPrivateImageResponseModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class SetPrivateImageUseCase(repository: Repository) : BaseRxUseCase<Int, SetPrivateImageResponseModel>(repository) {

    override fun start(arg: Int?): Observable<SetPrivateImageResponseModel> {

        // Everything that can fail, including arg!!, images!! and an out-of-range index, runs
        // inside flatMap, so such failures arrive as Observable errors rather than being thrown.
        return repository.getCurrentUser().flatMap { model ->
            repository.setPrivateImage(
                    SetPrivateImageDataModel(
                            model.images!![arg!!].id))
        }
    }
}
