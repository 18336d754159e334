package com.lorveza.linduu.presentation.main.profile.userProfile.actions

import com.lorveza.linduu.presentation.main.profile.userProfile.UserProfileViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawShakingRequestSuccessAction : ViewStateAction<UserProfileViewState> {
	/**
	 * Sets shakingRequestSuccess to a new wrapped true and keeps every other field
	 * unchanged.
	 */
	override fun newState(oldState: UserProfileViewState): UserProfileViewState {
		return oldState.copy(
			shakingRequestSuccess = DisposableValue(true)
		)
	}
}
