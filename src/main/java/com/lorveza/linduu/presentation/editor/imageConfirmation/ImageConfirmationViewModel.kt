/*
 * Turns an image upload into a stream of view-state actions and sends each one to dispatchAction.
 * A loader action comes first, then one draw action for each value the upload emits. If the upload
 * fails, an error action is sent instead.
 */
package com.lorveza.linduu.presentation.editor.imageConfirmation

import com.lorveza.linduu.domain.models.dataModels.UploadImageDataModel
import com.lorveza.linduu.domain.useCases.UploadImageUseCase
import com.lorveza.linduu.presentation.editor.imageConfirmation.actions.DrawDataAction
import com.lorveza.linduu.presentation.editor.imageConfirmation.actions.ShowErrorAction
import com.lorveza.linduu.presentation.editor.imageConfirmation.actions.ShowLoaderAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel

class ImageConfirmationViewModel(private val uploadImageUseCase: UploadImageUseCase) :
    BaseViewModel<ImageConfirmationViewState>() {
    override fun getInitialState() = ImageConfirmationViewState()

    fun uploadImage(uploadImageDataModel: UploadImageDataModel) {
        // The cast widens the stream's element type so that onErrorReturn and startWith can put
        // ShowErrorAction and ShowLoaderAction into the same stream. On failure, the error becomes
        // one final action and the stream completes instead of erroring.
        registerDisposables(
            uploadImageUseCase.start(uploadImageDataModel)
                .map { DrawDataAction() as ViewStateAction<ImageConfirmationViewState> }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(::dispatchAction)
        )
    }
}
