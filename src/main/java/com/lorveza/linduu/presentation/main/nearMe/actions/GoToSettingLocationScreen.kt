/*
 * Produces a new screen state requesting a move to the location settings screen by setting that
 * field to true; other fields are copied unchanged.
 */
package com.lorveza.linduu.presentation.main.nearMe.actions

import com.lorveza.linduu.presentation.main.nearMe.NearMeViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToSettingLocationScreen : ViewStateAction<NearMeViewState> {
    override fun newState(oldState: NearMeViewState): NearMeViewState {
        return oldState.copy(
            goToSettingLocationScreen = DisposableValue(true)
        )
    }
}
