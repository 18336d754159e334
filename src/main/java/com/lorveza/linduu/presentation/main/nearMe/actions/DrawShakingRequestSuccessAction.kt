/*
 * Produces a new screen state that marks the shaking request as successful; the flag is always
 * true and all other fields are copied over.
 */
package com.lorveza.linduu.presentation.main.nearMe.actions

import com.lorveza.linduu.presentation.main.nearMe.NearMeViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawShakingRequestSuccessAction : ViewStateAction<NearMeViewState> {
    override fun newState(oldState: NearMeViewState): NearMeViewState {
        return oldState.copy(
            shakingRequestSuccess = DisposableValue(true)
        )
    }
}
