/*
 * Turns a state into one that signals a finished report by setting success to a wrapped true.
 */
package com.lorveza.linduu.presentation.main.reportUser.actions

import com.lorveza.linduu.presentation.main.reportUser.ReportUserViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawSuccessAction : ViewStateAction<ReportUserViewState> {
    override fun newState(oldState: ReportUserViewState): ReportUserViewState {
        // copy carries showLoader, showError and unSuccess over from oldState unchanged.
        return oldState.copy(success = DisposableValue(true))
    }
}
