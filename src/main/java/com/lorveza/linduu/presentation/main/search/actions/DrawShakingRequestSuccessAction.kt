/*
 * Sets shakingRequestSuccess to a new DisposableValue(true) through copy, so each application
 * yields a new wrapper while other fields stay as they were.
 */
package com.lorveza.linduu.presentation.main.search.actions

import com.lorveza.linduu.presentation.main.search.SearchViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawShakingRequestSuccessAction : ViewStateAction<SearchViewState> {
    override fun newState(oldState: SearchViewState) = oldState.copy(
        shakingRequestSuccess = DisposableValue(true)
    )
}
