/*
 * Marks a friend request as succeeded by copying the old state with friendRequestSuccess set to a
 * DisposableValue holding true; every other field carries over unchanged.
 */
package com.lorveza.linduu.presentation.main.favorites.actions

import com.lorveza.linduu.presentation.main.favorites.FavoritesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawFriendRequestSuccessAction() : ViewStateAction<FavoritesViewState> {
    override fun newState(oldState: FavoritesViewState): FavoritesViewState {
        return oldState.copy(friendRequestSuccess = DisposableValue(true))
    }
}
