/*
 * Puts the given Throwable into showError, wrapped in a DisposableValue, so the state carries the
 * exception object itself rather than a message; other fields are copied unchanged.
 */
package com.lorveza.linduu.presentation.main.favorites.actions

import com.lorveza.linduu.presentation.main.favorites.FavoritesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val throwable: Throwable) : ViewStateAction<FavoritesViewState> {
    override fun newState(oldState: FavoritesViewState): FavoritesViewState {
        return oldState.copy(showError = DisposableValue(throwable))
    }
}
