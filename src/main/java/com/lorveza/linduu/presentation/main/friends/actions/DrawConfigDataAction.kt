package com.lorveza.linduu.presentation.main.friends.actions

import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.lorveza.linduu.presentation.main.friends.FriendsViewState
import com.bravodex.mvvm.actions.ViewStateAction

class DrawConfigDataAction(private val model: UserModel) : ViewStateAction<FriendsViewState> {

    /**
     * userModel is set bare, not wrapped in DisposableValue like the other fields.
     */
    override fun newState(oldState: FriendsViewState): FriendsViewState {
        return oldState.copy(
            userModel = model
        )
    }
}
