/*
 * Marks registration success by copying the old state with registerSuccess set to a new
 * DisposableValue(true), so the navigation and loader fields stay unchanged.
 */
package com.lorveza.linduu.presentation.auth.registration.username.actions

import com.lorveza.linduu.presentation.auth.registration.username.UserNameViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawRegisterSuccessAction : ViewStateAction<UserNameViewState> {
    override fun newState(oldState: UserNameViewState): UserNameViewState {
        return oldState.copy(registerSuccess = DisposableValue(true))
    }
}
