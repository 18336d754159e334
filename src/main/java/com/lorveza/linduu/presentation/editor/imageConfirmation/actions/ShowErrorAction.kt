/*
 * Records an upload failure by wrapping the given throwable in a new DisposableValue in showError.
 * The copy leaves drawDataState and showLoader as they were, so an earlier loader value stays set.
 */
package com.lorveza.linduu.presentation.editor.imageConfirmation.actions

import com.lorveza.linduu.presentation.editor.imageConfirmation.ImageConfirmationViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val throwable: Throwable) :
    ViewStateAction<ImageConfirmationViewState> {
    override fun newState(oldState: ImageConfirmationViewState): ImageConfirmationViewState =
        oldState.copy(showError = DisposableValue(throwable))
}
