/*
 * Sets the image editor state's confirmation-screen event to the given uri, wrapped in a
 * DisposableValue, and keeps all other fields from the old state.
 */
package com.lorveza.linduu.presentation.editor.imageEditor.actions

import com.lorveza.linduu.presentation.editor.imageEditor.ImageEditorViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToConfirmationScreenAction(private val uri: String) : ViewStateAction<ImageEditorViewState> {
    override fun newState(oldState: ImageEditorViewState): ImageEditorViewState
        = oldState.copy(goToConfirmationScreen = DisposableValue(uri))
}
