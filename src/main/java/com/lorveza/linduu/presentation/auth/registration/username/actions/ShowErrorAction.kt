/*
 * Puts the Throwable given at construction into showError, wrapped in a new DisposableValue, and
 * returns that copy with all other fields of the old state kept.
 */
package com.lorveza.linduu.presentation.auth.registration.username.actions

import com.lorveza.linduu.presentation.auth.registration.username.UserNameViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(
    private val throwable: Throwable
) : ViewStateAction<UserNameViewState> {
    override fun newState(oldState: UserNameViewState): UserNameViewState {
        return oldState.copy(showError = DisposableValue(throwable))

    }
}
