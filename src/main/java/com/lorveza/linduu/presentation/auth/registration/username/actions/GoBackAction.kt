/*
 * Requests back navigation by returning a copy of the state whose goBackAction holds a new
 * DisposableValue(true); no other field is touched.
 */
package com.lorveza.linduu.presentation.auth.registration.username.actions

import com.lorveza.linduu.presentation.auth.registration.username.UserNameViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoBackAction : ViewStateAction<UserNameViewState> {
    override fun newState(oldState: UserNameViewState): UserNameViewState {
        return oldState.copy(goBackAction = DisposableValue(true))
    }
}
