/*
 * Builds the next filter view state that turns the loader on.
 */
package com.lorveza.linduu.presentation.main.filter.actions

import com.lorveza.linduu.presentation.main.filter.FilterViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction : ViewStateAction<FilterViewState> {
    override fun newState(oldState: FilterViewState): FilterViewState {
        // Always wraps true; this action cannot hide the loader.
        return oldState.copy(
                showLoader = DisposableValue(true)
        )
    }
}
