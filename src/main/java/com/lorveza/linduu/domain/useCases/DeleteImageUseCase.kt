/*
 * Deletes one of the current user's images, chosen by its position in the image list, then saves
 * the updated user that the server returns.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.DeleteImageDataModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

import io.reactivex.Observable

class DeleteImageUseCase(repository: Repository,
                         private val saveUserUseCase: SaveUserUseCase
) : BaseRxUseCase<Int, Boolean>(repository) {
    override fun start(arg: Int?): Observable<Boolean> {
        // take(1) uses only the first current-user emission, so later user updates don't trigger
        // extra deletions.
        return repository.getCurrentUser().take(1)
            .flatMap {
                // images must be non-null; with an empty list the result is false and no request
                // is sent.
                if (it.images!!.isNotEmpty())
                    // arg is a list index, not an image id: 0 sends the id of the first image, and
                    // the index must lie within the list.
                    repository.deleteImage(DeleteImageDataModel(it.images!![arg!!].id))
                        .flatMap {
                            saveUserUseCase.start(it.data)
                        }
                else
                    Observable.just(false)
            }
    }
}
