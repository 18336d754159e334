/*
 * Account-state logout: copies oldState with logout replaced by a new DisposableValue(true),
 * leaving the other four fields as they were.
 */
package com.lorveza.linduu.presentation.main.account.actions

import com.lorveza.linduu.presentation.main.account.MyAccountViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class LogoutAction : ViewStateAction<MyAccountViewState> {
    override fun newState(oldState: MyAccountViewState): MyAccountViewState {
        return oldState.copy(
            logout = DisposableValue(true)
        )
    }
}
