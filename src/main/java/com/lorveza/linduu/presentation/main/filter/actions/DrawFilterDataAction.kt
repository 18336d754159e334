/*
 * Builds the next filter view state holding a filter model to draw.
 */
package com.lorveza.linduu.presentation.main.filter.actions

import com.lorveza.linduu.domain.models.entities.user.FilterModel
import com.lorveza.linduu.presentation.main.filter.FilterViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawFilterDataAction(private val model : FilterModel) : ViewStateAction<FilterViewState> {
    override fun newState(oldState: FilterViewState): FilterViewState {
        // The data class copy leaves every other field of the old state as it was.
        return oldState.copy(
            drawFilterData = DisposableValue(model)
        )
    }
}
