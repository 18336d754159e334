/*
 * Records why a report did not succeed, using the message given when the action is built.
 */
package com.lorveza.linduu.presentation.main.reportUser.actions

import com.lorveza.linduu.presentation.main.reportUser.ReportUserViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawUnSuccessAction(private val message : String) : ViewStateAction<ReportUserViewState> {
    override fun newState(oldState: ReportUserViewState): ReportUserViewState {
        // Only unSuccess changes; a later instance overwrites the earlier wrapped message.
        return oldState.copy(unSuccess = DisposableValue(message))
    }
}
