/*
 * Returns a copy of oldState with goToChangePasswordScreen set to a new DisposableValue(true);
 * other fields, including those already set, carry over.
 */
package com.lorveza.linduu.presentation.main.account.actions

import com.lorveza.linduu.presentation.main.account.MyAccountViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToChangePasswordScreenAction : ViewStateAction<MyAccountViewState> {
    override fun newState(oldState: MyAccountViewState): MyAccountViewState {
        return oldState.copy(
            goToChangePasswordScreen = DisposableValue(true)
        )
    }
}
