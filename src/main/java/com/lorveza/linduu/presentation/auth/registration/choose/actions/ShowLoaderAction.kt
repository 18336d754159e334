/*
 * Derives the next screen state by setting the loader signal to true and copying every other field
 * from the previous state unchanged.
 */
package com.lorveza.linduu.presentation.auth.registration.choose.actions

import com.lorveza.linduu.presentation.auth.registration.choose.RegistrationChooseViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction : ViewStateAction<RegistrationChooseViewState> {
	override fun newState(oldState: RegistrationChooseViewState): RegistrationChooseViewState {
		// Each call builds a new wrapper.
		return oldState.copy(
			showLoader = DisposableValue(true)
		)
	}

}
