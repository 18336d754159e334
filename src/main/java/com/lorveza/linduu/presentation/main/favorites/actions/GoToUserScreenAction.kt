/*
 * Stores the target user's id in goToUserScreen as a DisposableValue; the Int is not
 * range-checked, so any value, including zero or a negative one, reaches the state unchanged.
 */
package com.lorveza.linduu.presentation.main.favorites.actions

import com.lorveza.linduu.presentation.main.favorites.FavoritesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToUserScreenAction(private val userId: Int) : ViewStateAction<FavoritesViewState> {
    override fun newState(oldState: FavoritesViewState): FavoritesViewState {
        return oldState.copy(goToUserScreen = DisposableValue(userId))
    }
}
