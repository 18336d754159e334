/*
 * Builds the next filter view state holding search countries to draw.
 */
package com.lorveza.linduu.presentation.main.filter.actions

import com.lorveza.linduu.domain.models.entities.user.SearchCountriesModel
import com.lorveza.linduu.presentation.main.filter.FilterViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawSearchCountriesDataAction(private val user: List<SearchCountriesModel>) : ViewStateAction<FilterViewState> {
    override fun newState(oldState: FilterViewState): FilterViewState {
        // An empty list is still wrapped and set; all other old fields carry over unchanged.
        return oldState.copy(
                drawSearchCountriesData = DisposableValue(user)
        )
    }
}
