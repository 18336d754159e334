/*
 * Derives the next screen state by setting only the language screen navigation signal and carrying
 * every other field over from the previous state.
 */
package com.lorveza.linduu.presentation.auth.registration.choose.actions

import com.lorveza.linduu.presentation.auth.registration.choose.RegistrationChooseViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToLanguageScreenAction : ViewStateAction<RegistrationChooseViewState> {
	override fun newState(oldState: RegistrationChooseViewState): RegistrationChooseViewState {
		// Each call builds a new wrapper.
		return oldState.copy(
			goToLanguageScreen = DisposableValue(true)
		)
	}
}
