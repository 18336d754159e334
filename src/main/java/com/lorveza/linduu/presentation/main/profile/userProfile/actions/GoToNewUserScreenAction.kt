package com.lorveza.linduu.presentation.main.profile.userProfile.actions

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.presentation.main.profile.userProfile.UserProfileViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToNewUserScreenAction(
	private val model: UserDataModel
) : ViewStateAction<UserProfileViewState> {

	/**
	 * Wraps the user in drawNewUserScreen; every other field of oldState is kept as it was.
	 */
	override fun newState(oldState: UserProfileViewState): UserProfileViewState {
		return oldState.copy(
			drawNewUserScreen = DisposableValue(model)
		)
	}
}
