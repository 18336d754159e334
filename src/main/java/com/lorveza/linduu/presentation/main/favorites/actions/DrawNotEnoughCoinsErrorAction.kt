/*
 * Has no constructor input, so each application sets notEnoughCoinsError to a new DisposableValue
 * of true while the rest of the old state is copied unchanged.
 */
package com.lorveza.linduu.presentation.main.favorites.actions

import com.lorveza.linduu.presentation.main.favorites.FavoritesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawNotEnoughCoinsErrorAction() : ViewStateAction<FavoritesViewState> {
    override fun newState(oldState: FavoritesViewState): FavoritesViewState {
        return oldState.copy(notEnoughCoinsError = DisposableValue(true))
    }
}
