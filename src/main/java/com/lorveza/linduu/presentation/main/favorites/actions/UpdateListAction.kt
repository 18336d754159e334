/*
 * Records which list position changed by setting updateList to a DisposableValue of the given
 * index; the position is not checked against the size of the favorites list.
 */
package com.lorveza.linduu.presentation.main.favorites.actions

import com.lorveza.linduu.presentation.main.favorites.FavoritesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class UpdateListAction(private val position: Int) : ViewStateAction<FavoritesViewState> {
    override fun newState(oldState: FavoritesViewState): FavoritesViewState {
        return oldState.copy(updateList = DisposableValue(position))
    }
}
