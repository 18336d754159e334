package com.lorveza.linduu.presentation.main.profile.userProfile.actions

import com.lorveza.linduu.domain.models.entities.user.FullProfileModel
import com.lorveza.linduu.presentation.main.profile.userProfile.UserProfileViewState
import com.bravodex.mvvm.actions.ViewStateAction

class DrawDataAction(
	private val fullProfileModel: FullProfileModel
) : ViewStateAction<UserProfileViewState> {

	/**
	 * Stores the full profile as fullProfileModel; all other state fields are copied unchanged from
	 * oldState.
	 */
	override fun newState(oldState: UserProfileViewState): UserProfileViewState {
		return oldState.copy(
			fullProfileModel = fullProfileModel
		)
	}
}
