/*
 * Carries the given message into the state's unSuccess field inside a DisposableValue; the string
 * is stored exactly as passed, with no checks or formatting, and other fields stay.
 */
package com.lorveza.linduu.presentation.main.favorites.actions

import com.lorveza.linduu.presentation.main.favorites.FavoritesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawUnSuccessAction(private val message: String) : ViewStateAction<FavoritesViewState> {
    override fun newState(oldState: FavoritesViewState): FavoritesViewState {
        return oldState.copy(unSuccess = DisposableValue(message))
    }
}
