/*
 * Sets a fresh one-shot showLoader on the friends state; a new DisposableValue on each dispatch
 * lets a later request show the loader again.
 */
package com.lorveza.linduu.presentation.main.friends.actions

import com.lorveza.linduu.presentation.main.friends.FriendsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction : ViewStateAction<FriendsViewState> {
    override fun newState(oldState: FriendsViewState): FriendsViewState {
        return oldState.copy(showLoader = DisposableValue(true))
    }
}
