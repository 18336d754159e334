/*
 * Puts a caught Throwable into the state's showError field so the failure can be shown.
 */
package com.lorveza.linduu.presentation.main.reportUser.actions

import com.lorveza.linduu.presentation.main.reportUser.ReportUserViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val throwable: Throwable) : ViewStateAction<ReportUserViewState> {

    override fun newState(oldState: ReportUserViewState): ReportUserViewState {
        // The throwable is wrapped as passed; the other three fields keep their old values.
        return oldState.copy(showError = DisposableValue(throwable))
    }

}
