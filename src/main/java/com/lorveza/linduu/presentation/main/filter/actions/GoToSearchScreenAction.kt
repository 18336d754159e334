/*
 * Builds the next filter view state that asks the screen to open search with a filter data model.
 */
package com.lorveza.linduu.presentation.main.filter.actions

import com.lorveza.linduu.domain.models.dataModels.FilterDataModel
import com.lorveza.linduu.presentation.main.filter.FilterViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToSearchScreenAction(private val model : FilterDataModel) : ViewStateAction<FilterViewState> {
    override fun newState(oldState: FilterViewState): FilterViewState {
        // Other fields of the old state carry over unchanged.
        return oldState.copy(
            goToSearchScreen = DisposableValue(model)
        )
    }
}
