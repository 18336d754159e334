/*
 * Copies the old screen state and stores the given throwable in showError; the throwable is
 * wrapped as is, and other fields keep their old values.
 */
package com.lorveza.linduu.presentation.main.nearMe.actions

import com.lorveza.linduu.presentation.main.nearMe.NearMeViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val throwable: Throwable) : ViewStateAction<NearMeViewState> {
    override fun newState(oldState: NearMeViewState): NearMeViewState {
        return oldState.copy(
            showError = DisposableValue(throwable)
        )
    }
}
