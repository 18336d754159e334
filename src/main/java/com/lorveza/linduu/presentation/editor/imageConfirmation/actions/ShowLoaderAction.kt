/*
 * Sets showLoader to a new DisposableValue(true) and copies the other fields. The view model
 * dispatches this before any upload result or error.
 */
package com.lorveza.linduu.presentation.editor.imageConfirmation.actions

import com.lorveza.linduu.presentation.editor.imageConfirmation.ImageConfirmationViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction : ViewStateAction<ImageConfirmationViewState> {
    override fun newState(oldState: ImageConfirmationViewState): ImageConfirmationViewState =
        oldState.copy(showLoader = DisposableValue(true))
}
