/*
 * Passes the given Throwable into the profile view state's showError field, making a new wrapper
 * on each newState call.
 */
package com.lorveza.linduu.presentation.main.profile.userProfile.actions

import com.lorveza.linduu.presentation.main.profile.userProfile.UserProfileViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val throwable: Throwable) : ViewStateAction<UserProfileViewState> {
	override fun newState(oldState: UserProfileViewState): UserProfileViewState {
		// All other fields are carried over from oldState by copy.
		return oldState.copy(
			showError = DisposableValue(throwable)
		)
	}
}
