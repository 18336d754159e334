/*
 * Requests the report-user screen by storing the given ReportUserModel in goToReportUser.
 */
package com.lorveza.linduu.presentation.main.poke.item.incomingPokes.actions

import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.IncomingPokesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToReportUserScreenAction(private val model: ReportUserModel) :
    ViewStateAction<IncomingPokesViewState> {

    /**
     * The model goes in unchanged inside a new DisposableValue, and all other fields are copied
     * from the old state.
     */
    override fun newState(oldState: IncomingPokesViewState) = oldState.copy(
        goToReportUser = DisposableValue(model)
    )
}
