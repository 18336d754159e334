/*
 * Reducer that asks the change-password screen to show its loader: newState copies oldState with
 * showLoader set to DisposableValue(true), and it takes no input.
 */
package com.lorveza.linduu.presentation.main.changePassword.actions

import com.lorveza.linduu.presentation.main.changePassword.ChangePasswordViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction : ViewStateAction<ChangePasswordViewState> {
    override fun newState(oldState: ChangePasswordViewState): ChangePasswordViewState =
        oldState.copy(showLoader = DisposableValue(true))
}
