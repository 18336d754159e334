/*
 * Produces a new screen state asking for the loader to be shown; showLoader is always set to true
 * and every other field is copied over.
 */
package com.lorveza.linduu.presentation.main.nearMe.actions

import com.lorveza.linduu.presentation.main.nearMe.NearMeViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction : ViewStateAction<NearMeViewState> {
    override fun newState(oldState: NearMeViewState): NearMeViewState {
        return oldState.copy(
            showLoader = DisposableValue(true)
        )
    }
}
