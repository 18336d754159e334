package com.lorveza.linduu.presentation.main.profile.userProfile.actions

import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.presentation.main.profile.userProfile.UserProfileViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToGiftCategoriesScreenAction(
	private val model: GiftBundleDataModel
) : ViewStateAction<UserProfileViewState> {

	/**
	 * Puts the gift bundle into goToGiftCategoriesScreenState wrapped in a new DisposableValue; other
	 * fields keep their values.
	 */
	override fun newState(oldState: UserProfileViewState): UserProfileViewState {
		return oldState.copy(
			goToGiftCategoriesScreenState = DisposableValue(model)
		)
	}
}
