package com.lorveza.linduu.presentation.main.profile.userProfile.actions

import com.lorveza.linduu.presentation.main.profile.userProfile.UserProfileViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawFriendRequestSuccessAction : ViewStateAction<UserProfileViewState> {
	/**
	 * Sets friendRequestSuccess to a fresh wrapper holding true; other fields keep their old
	 * values.
	 */
	override fun newState(oldState: UserProfileViewState): UserProfileViewState {
		return oldState.copy(
			friendRequestSuccess = DisposableValue(true)
		)
	}
}
