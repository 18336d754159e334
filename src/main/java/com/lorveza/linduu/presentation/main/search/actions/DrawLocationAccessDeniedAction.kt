/*
 * Marks location access as denied by setting locationAccessDenied to a fresh
 * DisposableValue(true); copy keeps every other field of the old state.
 */
package com.lorveza.linduu.presentation.main.search.actions

import com.lorveza.linduu.presentation.main.search.SearchViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawLocationAccessDeniedAction : ViewStateAction<SearchViewState> {
    override fun newState(oldState: SearchViewState) = oldState.copy(
        locationAccessDenied = DisposableValue(true)
    )
}
