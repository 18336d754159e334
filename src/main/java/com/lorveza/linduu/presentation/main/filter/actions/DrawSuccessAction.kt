/*
 * Builds the next filter view state that marks success.
 */
package com.lorveza.linduu.presentation.main.filter.actions

import com.lorveza.linduu.presentation.main.filter.FilterViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawSuccessAction : ViewStateAction<FilterViewState> {
    override fun newState(oldState: FilterViewState): FilterViewState {
        // Always wraps true in success; drawSuccessState and other fields keep their old values.
        return oldState.copy(
            success = DisposableValue(true)
        )
    }
}
