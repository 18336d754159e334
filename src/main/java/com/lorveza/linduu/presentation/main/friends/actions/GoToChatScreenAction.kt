/*
 * Stores the UserDataModel for a chat screen in the goToChatScreenState field of the friends view
 * state.
 */
package com.lorveza.linduu.presentation.main.friends.actions

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.presentation.main.friends.FriendsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToChatScreenAction(private val model: UserDataModel) : ViewStateAction<FriendsViewState> {

    override fun newState(oldState: FriendsViewState): FriendsViewState {
        // Each call makes a new DisposableValue, even for the same model.
        return oldState.copy(goToChatScreenState = DisposableValue(model))
    }
}
