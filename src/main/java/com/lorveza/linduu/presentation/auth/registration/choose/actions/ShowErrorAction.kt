/*
 * Derives the next screen state by putting the given throwable into the error signal and copying
 * every other field from the previous state.
 */
package com.lorveza.linduu.presentation.auth.registration.choose.actions

import com.lorveza.linduu.presentation.auth.registration.choose.RegistrationChooseViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val throwable: Throwable) :
	ViewStateAction<RegistrationChooseViewState> {
	override fun newState(oldState: RegistrationChooseViewState): RegistrationChooseViewState {
		// Wraps the throwable given at construction.
		return oldState.copy(
			showError = DisposableValue(throwable)
		)
	}

}
