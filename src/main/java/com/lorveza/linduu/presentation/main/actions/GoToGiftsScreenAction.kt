package com.lorveza.linduu.presentation.main.actions

import com.lorveza.linduu.presentation.main.MainViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

/**
 * Sets goToGiftsScreen only; oldState is left as is and a new state is returned.
 */
class GoToGiftsScreenAction : ViewStateAction<MainViewState> {
    override fun newState(oldState: MainViewState): MainViewState {
        return oldState.copy(
            goToGiftsScreen = DisposableValue(true)
        )
    }
}
