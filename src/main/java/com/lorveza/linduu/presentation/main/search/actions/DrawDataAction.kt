/*
 * Wraps the given list of search profiles in a new DisposableValue and stores it as profiles; copy
 * leaves every other field of the old state unchanged.
 */
package com.lorveza.linduu.presentation.main.search.actions

import com.lorveza.linduu.domain.models.entities.user.SearchProfilesModel
import com.lorveza.linduu.presentation.main.search.SearchViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawDataAction(private val models: List<SearchProfilesModel>) : ViewStateAction<SearchViewState> {
    override fun newState(oldState: SearchViewState) = oldState.copy(
        profiles = DisposableValue(models)
    )
}
