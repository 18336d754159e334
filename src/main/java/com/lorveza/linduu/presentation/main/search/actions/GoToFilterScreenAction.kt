/*
 * Requests the filter screen by setting goToFilterScreen to a fresh DisposableValue(true); every
 * other field is copied from the old state unchanged.
 */
package com.lorveza.linduu.presentation.main.search.actions

import com.lorveza.linduu.presentation.main.search.SearchViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToFilterScreenAction : ViewStateAction<SearchViewState> {
    override fun newState(oldState: SearchViewState) = oldState.copy(
        goToFilterScreen = DisposableValue(true)
    )
}
