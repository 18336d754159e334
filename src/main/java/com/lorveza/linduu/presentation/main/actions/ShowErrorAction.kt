/*
 * The message parameter holds a Throwable, which goes into showError as a new DisposableValue in a
 * copy of oldState; other fields carry over.
 */
package com.lorveza.linduu.presentation.main.actions

import com.lorveza.linduu.presentation.main.MainViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val message: Throwable) : ViewStateAction<MainViewState> {
    override fun newState(oldState: MainViewState): MainViewState {
        return oldState.copy(
            showError = DisposableValue(message)
        )
    }
}
