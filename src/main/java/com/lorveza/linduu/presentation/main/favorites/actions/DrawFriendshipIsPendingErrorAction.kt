/*
 * Flags the friendship-is-pending error. The action takes no input, so newState always yields the
 * old state with friendshipIsPendingError wrapping true and nothing else changed.
 */
package com.lorveza.linduu.presentation.main.favorites.actions

import com.lorveza.linduu.presentation.main.favorites.FavoritesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawFriendshipIsPendingErrorAction() : ViewStateAction<FavoritesViewState> {
    override fun newState(oldState: FavoritesViewState): FavoritesViewState {
        return oldState.copy(friendshipIsPendingError = DisposableValue(true))
    }
}
