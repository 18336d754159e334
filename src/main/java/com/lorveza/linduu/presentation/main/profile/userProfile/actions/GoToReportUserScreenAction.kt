package com.lorveza.linduu.presentation.main.profile.userProfile.actions

import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.presentation.main.profile.userProfile.UserProfileViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToReportUserScreenAction(
	private val reportUserModel: ReportUserModel
) : ViewStateAction<UserProfileViewState> {

	/**
	 * Passes the report model to goToReportUserScreenState in a new DisposableValue, leaving all other
	 * state fields untouched.
	 */
	override fun newState(oldState: UserProfileViewState): UserProfileViewState {
		return oldState.copy(
			goToReportUserScreenState = DisposableValue(reportUserModel)
		)
	}
}
