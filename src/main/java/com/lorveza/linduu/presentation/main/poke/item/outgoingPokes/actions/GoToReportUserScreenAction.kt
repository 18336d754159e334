/*
 * Asks for the report-user screen: newState copies oldState and sets goToReportUser to a
 * DisposableValue of the given ReportUserModel. The field name omits the word "Screen" that the
 * class name carries.
 */
package com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.actions

import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.OutgoingPokesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToReportUserScreenAction(
    private val model: ReportUserModel
): ViewStateAction<OutgoingPokesViewState> {
    override fun newState(oldState: OutgoingPokesViewState): OutgoingPokesViewState =
        oldState.copy(goToReportUser = DisposableValue(model))
}
