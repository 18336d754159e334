/*
 * Derives the next screen state by setting the sign-up success signal to true and copying every
 * other field from the previous state.
 */
package com.lorveza.linduu.presentation.auth.registration.choose.actions

import com.lorveza.linduu.presentation.auth.registration.choose.RegistrationChooseViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class SuccessSignUpAction : ViewStateAction<RegistrationChooseViewState> {
	override fun newState(oldState: RegistrationChooseViewState): RegistrationChooseViewState {
		// Each call builds a new wrapper.
		return oldState.copy(
			successSignUp = DisposableValue(true)
		)
	}

}
