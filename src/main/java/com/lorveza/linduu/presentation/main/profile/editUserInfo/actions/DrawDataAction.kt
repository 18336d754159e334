/*
 * Copies the old EditUserInfoViewState with drawData set to a new DisposableValue(true); it
 * carries no payload, and the other fields are left untouched.
 */
package com.lorveza.linduu.presentation.main.profile.editUserInfo.actions

import com.lorveza.linduu.presentation.main.profile.editUserInfo.EditUserInfoViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawDataAction : ViewStateAction<EditUserInfoViewState> {

	override fun newState(oldState: EditUserInfoViewState): EditUserInfoViewState {
		return oldState.copy(drawData = DisposableValue(true))
	}
}
