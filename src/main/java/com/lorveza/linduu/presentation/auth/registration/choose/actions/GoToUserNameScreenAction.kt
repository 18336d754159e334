/*
 * Derives the next screen state by setting the user name screen navigation signal with a
 * registration model; all other fields are copied from the previous state.
 */
package com.lorveza.linduu.presentation.auth.registration.choose.actions

import com.lorveza.linduu.domain.models.dataModels.UserRegistrationDataModel
import com.lorveza.linduu.presentation.auth.registration.choose.RegistrationChooseViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToUserNameScreenAction(
	private val model: UserRegistrationDataModel
) : ViewStateAction<RegistrationChooseViewState> {
	override fun newState(oldState: RegistrationChooseViewState): RegistrationChooseViewState {
		// Wraps the model given at construction, so repeated calls on one action carry the same
		// model.
		return oldState.copy(
			goToUserNameScreen = DisposableValue(model)
		)
	}
}
