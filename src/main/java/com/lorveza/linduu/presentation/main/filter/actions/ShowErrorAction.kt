/*
 * Builds the next filter view state carrying a throwable to show as an error.
 */
package com.lorveza.linduu.presentation.main.filter.actions

import com.lorveza.linduu.presentation.main.filter.FilterViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val throwable: Throwable) : ViewStateAction<FilterViewState> {
    override fun newState(oldState: FilterViewState): FilterViewState {
        // The throwable is wrapped as given; other fields keep their old values.
        return oldState.copy(
                showError = DisposableValue(throwable)
        )
    }
}
