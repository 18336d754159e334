/*
 * Marks that the upload produced a result. It sets drawDataState to a new DisposableValue(true)
 * and copies the prior state's other fields unchanged.
 */
package com.lorveza.linduu.presentation.editor.imageConfirmation.actions

import com.lorveza.linduu.presentation.editor.imageConfirmation.ImageConfirmationViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawDataAction : ViewStateAction<ImageConfirmationViewState> {
    override fun newState(oldState: ImageConfirmationViewState): ImageConfirmationViewState =
        oldState.copy(drawDataState = DisposableValue(true))
}
