/*
 * Reducer that carries the response of a send-new-password request into the restore-password view
 * state, where it drives the dialog.
 */
package com.lorveza.linduu.presentation.auth.restorePassword.actions

import com.lorveza.linduu.domain.models.responseModels.SendNewPasswordResponseModel
import com.lorveza.linduu.presentation.auth.restorePassword.RestorePasswordViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

/**
 * The response is held as given and placed unchanged in every state this instance produces.
 */
class DrawRestorePasswordDialogAction(private val restorePasswordResult: SendNewPasswordResponseModel) :
    ViewStateAction<RestorePasswordViewState> {
    override fun newState(oldState: RestorePasswordViewState): RestorePasswordViewState {
        return oldState.copy(drawRestorePasswordDialogState = DisposableValue(restorePasswordResult))
    }

}
