/*
 * Starts the editor with an empty state and wraps a cropped-image URI in a
 * GoToConfirmationScreenAction, which it dispatches to the base view model.
 */
package com.lorveza.linduu.presentation.editor.imageEditor

import com.lorveza.linduu.presentation.editor.imageEditor.actions.GoToConfirmationScreenAction
import com.bravodex.mvvm.viewModels.BaseViewModel

class ImageEditorViewModel : BaseViewModel<ImageEditorViewState>() {
    override fun getInitialState(): ImageEditorViewState {
        return ImageEditorViewState()
    }

    fun confirmationScreenRequested(uri: String) {
        dispatchAction(
            GoToConfirmationScreenAction(uri)
        )
    }
}
