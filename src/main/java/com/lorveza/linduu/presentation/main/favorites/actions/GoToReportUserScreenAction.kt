/*
 * Hands a ReportUserModel to the view state for opening the report-user screen: the copy sets
 * goToReportUser to a DisposableValue of that model and keeps every other field from oldState.
 */
package com.lorveza.linduu.presentation.main.favorites.actions

import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.presentation.main.favorites.FavoritesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToReportUserScreenAction(private val model: ReportUserModel) : ViewStateAction<FavoritesViewState> {
    override fun newState(oldState: FavoritesViewState): FavoritesViewState {
        return oldState.copy(goToReportUser = DisposableValue(model))
    }
}
