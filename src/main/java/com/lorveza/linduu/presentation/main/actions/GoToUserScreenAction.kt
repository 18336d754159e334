/*
 * Sets goToUserScreen to a new DisposableValue holding the constructor's userId; e.g.
 * GoToUserScreenAction(7) gives goToUserScreen wrapping 7, other fields unchanged.
 */
package com.lorveza.linduu.presentation.main.actions

import com.lorveza.linduu.presentation.main.MainViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToUserScreenAction(private val userId: Int) : ViewStateAction<MainViewState> {
    override fun newState(oldState: MainViewState): MainViewState {
        return oldState.copy(
            goToUserScreen = DisposableValue(userId)
        )
    }
}
