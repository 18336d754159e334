package com.lorveza.linduu.presentation.main.profile.userProfile.actions

import com.lorveza.linduu.presentation.main.profile.userProfile.UserProfileViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawFriendshipIsPendingErrorAction : ViewStateAction<UserProfileViewState> {
	/**
	 * Raises friendshipIsPendingError with a new wrapped true, leaving the rest of the state
	 * unchanged.
	 */
	override fun newState(oldState: UserProfileViewState): UserProfileViewState {
		return oldState.copy(
			friendshipIsPendingError = DisposableValue(true)
		)
	}
}
