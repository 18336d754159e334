/*
 * Gives the favorites state a new one-shot showLoader, so each dispatch is one fresh loader signal
 * for the view.
 */
package com.lorveza.linduu.presentation.main.favorites.actions

import com.lorveza.linduu.presentation.main.favorites.FavoritesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction : ViewStateAction<FavoritesViewState> {
    override fun newState(oldState: FavoritesViewState): FavoritesViewState {
        return oldState.copy(showLoader = DisposableValue(true))
    }
}
