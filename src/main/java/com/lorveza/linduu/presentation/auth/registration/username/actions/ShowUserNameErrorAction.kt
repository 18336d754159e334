/*
 * Stores the ValidationResult<Boolean> passed at construction in userNameError, wrapped in a new
 * DisposableValue, and returns a copy of the old state with the rest unchanged.
 */
package com.lorveza.linduu.presentation.auth.registration.username.actions

import com.lorveza.linduu.other.validator.ValidationResult
import com.lorveza.linduu.presentation.auth.registration.username.UserNameViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowUserNameErrorAction(
    private val userNameError: ValidationResult<Boolean>
) : ViewStateAction<UserNameViewState> {
    override fun newState(oldState: UserNameViewState): UserNameViewState {
        return oldState.copy(userNameError = DisposableValue(userNameError))
    }
}
