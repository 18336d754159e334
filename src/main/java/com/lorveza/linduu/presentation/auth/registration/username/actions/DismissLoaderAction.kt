/*
 * Produces a new UserNameViewState whose dismissLoader holds a fresh DisposableValue(true),
 * leaving showLoader and every other field as they were.
 */
package com.lorveza.linduu.presentation.auth.registration.username.actions

import com.lorveza.linduu.presentation.auth.registration.username.UserNameViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DismissLoaderAction : ViewStateAction<UserNameViewState> {
    override fun newState(oldState: UserNameViewState): UserNameViewState {
        return oldState.copy(dismissLoader = DisposableValue(true))
    }
}
