package com.lorveza.linduu.presentation.main.profile.userProfile.actions

import com.lorveza.linduu.presentation.main.profile.userProfile.UserProfileViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawNotEnoughCoinsErrorAction : ViewStateAction<UserProfileViewState> {
	/**
	 * Flags notEnoughCoinsError with a new wrapped true; nothing else in the state changes.
	 */
	override fun newState(oldState: UserProfileViewState): UserProfileViewState {
		return oldState.copy(
			notEnoughCoinsError = DisposableValue(true)
		)
	}
}
