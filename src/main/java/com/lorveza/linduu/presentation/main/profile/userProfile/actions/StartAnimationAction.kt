package com.lorveza.linduu.presentation.main.profile.userProfile.actions

import com.lorveza.linduu.presentation.main.profile.userProfile.UserProfileViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class StartAnimationAction : ViewStateAction<UserProfileViewState> {
	/**
	 * Sets startAnim to a new wrapped true; all other fields stay as in oldState.
	 */
	override fun newState(oldState: UserProfileViewState): UserProfileViewState {
		return oldState.copy(
			startAnim = DisposableValue(true)
		)
	}
}
