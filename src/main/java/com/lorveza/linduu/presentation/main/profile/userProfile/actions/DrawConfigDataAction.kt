/*
 * Turns a previous profile view state into a new one whose userModel is the supplied model.
 */
package com.lorveza.linduu.presentation.main.profile.userProfile.actions

import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.lorveza.linduu.presentation.main.profile.userProfile.UserProfileViewState
import com.bravodex.mvvm.actions.ViewStateAction

class DrawConfigDataAction(
	private val model: UserModel
) : ViewStateAction<UserProfileViewState> {

	override fun newState(oldState: UserProfileViewState): UserProfileViewState {
		// copy carries every other field over from oldState, which is itself left unchanged.
		return oldState.copy(
			userModel = model
		)
	}
}
