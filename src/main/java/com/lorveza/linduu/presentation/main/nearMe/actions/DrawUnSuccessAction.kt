/*
 * Copies the old screen state and stores the given failure message in unSuccess, wrapped in a new
 * DisposableValue; other fields stay as before.
 */
package com.lorveza.linduu.presentation.main.nearMe.actions

import com.lorveza.linduu.presentation.main.nearMe.NearMeViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawUnSuccessAction(private val message: String) : ViewStateAction<NearMeViewState> {
    override fun newState(oldState: NearMeViewState): NearMeViewState {
        return oldState.copy(
            unSuccess = DisposableValue(message)
        )
    }
}
