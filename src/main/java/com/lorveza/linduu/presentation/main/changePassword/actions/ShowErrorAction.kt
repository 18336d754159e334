/*
 * Reducer that records a failure for the change-password screen: newState returns a copy of
 * oldState whose showError holds the throwable in a DisposableValue, with the other fields
 * unchanged.
 */
package com.lorveza.linduu.presentation.main.changePassword.actions

import com.lorveza.linduu.presentation.main.changePassword.ChangePasswordViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val throwable: Throwable) :
	ViewStateAction<ChangePasswordViewState> {
    override fun newState(oldState: ChangePasswordViewState): ChangePasswordViewState =
        oldState.copy(showError = DisposableValue(throwable))
}
