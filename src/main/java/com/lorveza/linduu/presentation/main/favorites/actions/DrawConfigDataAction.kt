package com.lorveza.linduu.presentation.main.favorites.actions

import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.lorveza.linduu.presentation.main.favorites.FavoritesViewState
import com.bravodex.mvvm.actions.ViewStateAction

/**
 * Stores the model without a DisposableValue, and no other action here replaces userModel, so it
 * stays in every later state.
 */
class DrawConfigDataAction(private val model: UserModel) : ViewStateAction<FavoritesViewState> {
    override fun newState(oldState: FavoritesViewState): FavoritesViewState {
        return oldState.copy(userModel = model)
    }
}
