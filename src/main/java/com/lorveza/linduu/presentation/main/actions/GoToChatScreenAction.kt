/*
 * Puts the UserDataModel given at construction into goToChatScreen, wrapped in a new
 * DisposableValue, in a copy of oldState; the other fields carry over.
 */
package com.lorveza.linduu.presentation.main.actions

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.presentation.main.MainViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToChatScreenAction(private val model: UserDataModel) : ViewStateAction<MainViewState> {
    override fun newState(oldState: MainViewState): MainViewState {
        return oldState.copy(
            goToChatScreen = DisposableValue(model)
        )
    }
}
