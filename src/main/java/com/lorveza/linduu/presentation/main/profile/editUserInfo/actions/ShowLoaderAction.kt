/*
 * Returns a copy of the old EditUserInfoViewState with showLoader set to a new
 * DisposableValue(true); all other fields are copied unchanged.
 */
package com.lorveza.linduu.presentation.main.profile.editUserInfo.actions

import com.lorveza.linduu.presentation.main.profile.editUserInfo.EditUserInfoViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction : ViewStateAction<EditUserInfoViewState> {

	override fun newState(oldState: EditUserInfoViewState): EditUserInfoViewState {
		return oldState.copy(showLoader = DisposableValue(true))
	}
}
