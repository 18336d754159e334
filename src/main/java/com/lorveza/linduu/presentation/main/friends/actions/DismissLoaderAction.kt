package com.lorveza.linduu.presentation.main.friends.actions

import com.lorveza.linduu.presentation.main.friends.FriendsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

/**
 * Only dismissLoader changes; copy carries every other field over from oldState.
 */
class DismissLoaderAction : ViewStateAction<FriendsViewState> {

    override fun newState(oldState: FriendsViewState): FriendsViewState {
        return oldState.copy(dismissLoader = DisposableValue(true))
    }
}
