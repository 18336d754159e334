package com.lorveza.linduu.presentation.main.actions

import com.lorveza.linduu.presentation.main.MainViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

/**
 * Sets goToFeedsScreen only; other pending events in oldState carry over.
 */
class GoToFeedsScreenAction : ViewStateAction<MainViewState> {
    override fun newState(oldState: MainViewState): MainViewState {
        return oldState.copy(
            goToFeedsScreen = DisposableValue(true)
        )
    }
}
