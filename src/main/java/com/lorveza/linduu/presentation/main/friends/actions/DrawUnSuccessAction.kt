/*
 * Puts a failure message into the friends view state.
 */
package com.lorveza.linduu.presentation.main.friends.actions

import com.lorveza.linduu.presentation.main.friends.FriendsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawUnSuccessAction(private val message: String) : ViewStateAction<FriendsViewState> {

    override fun newState(oldState: FriendsViewState): FriendsViewState {
        // The message is stored as given, with no checks, inside a new DisposableValue under
        // unSuccess.
        return oldState.copy(unSuccess = DisposableValue(message))
    }
}
