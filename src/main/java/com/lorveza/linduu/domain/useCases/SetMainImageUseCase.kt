/*
 * Marks one of the current user's images as the main image: it loads the current user, takes the
 * image at position arg, and sends its id to repository.setMainImage.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.SetMainImageDataModel
import com.lorveza.linduu.domain.models.responseModels.SetMainImageResponseModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class SetMainImageUseCase(repository: Repository) : BaseRxUseCase<Int, SetMainImageResponseModel>(repository) {

    override fun start(arg: Int?): Observable<SetMainImageResponseModel> {

        // The null checks and index lookup run inside flatMap, so a null images list or an index
        // of 3 with only three images reaches subscribers as an error.
        return repository.getCurrentUser().flatMap { model ->
            repository.setMainImage(
                    SetMainImageDataModel(
                            model.images!![arg!!].id))
        }
    }
}
