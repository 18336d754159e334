/*
 * Flags a successful poke in the friends view state.
 */
package com.lorveza.linduu.presentation.main.friends.actions

import com.lorveza.linduu.presentation.main.friends.FriendsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawPokeSuccessAction : ViewStateAction<FriendsViewState> {

    override fun newState(oldState: FriendsViewState): FriendsViewState {
        // The flag carries only true, and fields other than pokeSuccess are kept from oldState.
        return oldState.copy(pokeSuccess = DisposableValue(true))
    }
}
