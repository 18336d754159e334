/*
 * Sets a one-shot goToMainScreen flag on the login state, so the view navigates once; copy keeps
 * every other field.
 */
package com.lorveza.linduu.presentation.auth.login.actions

import com.lorveza.linduu.presentation.auth.login.LoginViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToMainScreenAction : ViewStateAction<LoginViewState> {
	override fun newState(oldState: LoginViewState): LoginViewState {
		return oldState.copy(
			goToMainScreen = DisposableValue(true)
		)
	}

}
