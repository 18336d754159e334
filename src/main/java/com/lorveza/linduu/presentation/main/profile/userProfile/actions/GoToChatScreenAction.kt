package com.lorveza.linduu.presentation.main.profile.userProfile.actions

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.presentation.main.profile.userProfile.UserProfileViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToChatScreenAction(
	private val model: UserDataModel
) : ViewStateAction<UserProfileViewState> {

	/**
	 * Carries the user into goToChatScreenState as a new DisposableValue; other state is copied
	 * unchanged.
	 */
	override fun newState(oldState: UserProfileViewState): UserProfileViewState {
		return oldState.copy(
			goToChatScreenState = DisposableValue(model)
		)
	}
}
