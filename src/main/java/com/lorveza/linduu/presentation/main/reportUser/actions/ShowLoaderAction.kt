/*
 * Starts the loading indicator by putting a wrapped true into showLoader.
 */
package com.lorveza.linduu.presentation.main.reportUser.actions

import com.lorveza.linduu.presentation.main.reportUser.ReportUserViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction : ViewStateAction<ReportUserViewState> {
    override fun newState(oldState: ReportUserViewState): ReportUserViewState {
        // None of these actions writes false here; the other fields stay as in oldState.
        return oldState.copy(showLoader = DisposableValue(true))
    }
}
