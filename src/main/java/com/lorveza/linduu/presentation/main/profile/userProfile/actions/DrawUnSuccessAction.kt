/*
 * Puts the given message into the profile view state's unSuccess field, wrapped in a new
 * DisposableValue on each newState call.
 */
package com.lorveza.linduu.presentation.main.profile.userProfile.actions

import com.lorveza.linduu.presentation.main.profile.userProfile.UserProfileViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawUnSuccessAction(
	private val message: String
) : ViewStateAction<UserProfileViewState> {
	override fun newState(oldState: UserProfileViewState): UserProfileViewState {
		// Every other field is copied from oldState unchanged.
		return oldState.copy(
			unSuccess = DisposableValue(message)
		)
	}

}
