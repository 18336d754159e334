/*
 * Gives the registration email state a new one-shot showLoader value, so the view shows its loader
 * once per dispatch and the rest of the state stays as it was.
 */
package com.lorveza.linduu.presentation.auth.registration.email.actions

import com.lorveza.linduu.presentation.auth.registration.email.RegistrationEmailViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction : ViewStateAction<RegistrationEmailViewState> {
	override fun newState(oldState: RegistrationEmailViewState): RegistrationEmailViewState {
		return oldState.copy(
			showLoader = DisposableValue(true)
		)
	}

}
