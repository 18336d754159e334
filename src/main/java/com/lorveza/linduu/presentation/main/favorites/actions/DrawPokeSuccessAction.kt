/*
 * Records a successful poke by returning a copy of the old state whose pokeSuccess holds a
 * DisposableValue of true; no other field, including favorites or userModel, changes.
 */
package com.lorveza.linduu.presentation.main.favorites.actions

import com.lorveza.linduu.presentation.main.favorites.FavoritesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawPokeSuccessAction() : ViewStateAction<FavoritesViewState> {
    override fun newState(oldState: FavoritesViewState): FavoritesViewState {
        return oldState.copy(pokeSuccess = DisposableValue(true))
    }
}
