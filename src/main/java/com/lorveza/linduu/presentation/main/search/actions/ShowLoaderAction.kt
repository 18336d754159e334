/*
 * Turns the loader on by setting showLoader to a new DisposableValue(true), copying every other
 * field from the old state.
 */
package com.lorveza.linduu.presentation.main.search.actions

import com.lorveza.linduu.presentation.main.search.SearchViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction : ViewStateAction<SearchViewState> {
    override fun newState(oldState: SearchViewState) = oldState.copy(
        showLoader = DisposableValue(true)
    )
}
