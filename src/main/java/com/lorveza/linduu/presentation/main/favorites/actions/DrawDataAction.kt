/*
 * Builds the next FavoritesViewState by copying the old one with only favorites replaced, wrapped
 * in a DisposableValue; the list is stored as given, so an empty list goes into the state too.
 */
package com.lorveza.linduu.presentation.main.favorites.actions

import com.lorveza.linduu.domain.models.entities.user.FavoriteModel
import com.lorveza.linduu.presentation.main.favorites.FavoritesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawDataAction(private val favorites: List<FavoriteModel>) : ViewStateAction<FavoritesViewState> {
    override fun newState(oldState: FavoritesViewState): FavoritesViewState {
        return oldState.copy(favorites = DisposableValue(favorites))
    }
}
