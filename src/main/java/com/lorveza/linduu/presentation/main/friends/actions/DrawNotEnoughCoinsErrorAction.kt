package com.lorveza.linduu.presentation.main.friends.actions

import com.lorveza.linduu.presentation.main.friends.FriendsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawNotEnoughCoinsErrorAction : ViewStateAction<FriendsViewState> {

    override fun newState(oldState: FriendsViewState): FriendsViewState {
        // Sets only notEnoughCoinsError; the rest of oldState is kept by copy.
        return oldState.copy(notEnoughCoinsError = DisposableValue(true))
    }
}
