/*
 * Puts the given UserDataModel into goToChatScreen as a DisposableValue, asking for the chat
 * screen; the model is not inspected here, and every other state field stays as it was.
 */
package com.lorveza.linduu.presentation.main.favorites.actions

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.presentation.main.favorites.FavoritesViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToChatScreenAction(private val model: UserDataModel) : ViewStateAction<FavoritesViewState> {
    override fun newState(oldState: FavoritesViewState): FavoritesViewState {
        return oldState.copy(goToChatScreen = DisposableValue(model))
    }
}
