/*
 * Copies the previous EditUserInfoViewState with drawAllMaritalStatusData replaced by a new
 * DisposableValue around the given list, so every other field, including loader and error values,
 * carries over unchanged.
 */
package com.lorveza.linduu.presentation.main.profile.editUserInfo.actions

import com.lorveza.linduu.domain.models.entities.user.MaritalStatusModel
import com.lorveza.linduu.presentation.main.profile.editUserInfo.EditUserInfoViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawAllMaritalStatusDataAction(private val models: List<MaritalStatusModel>) : ViewStateAction<EditUserInfoViewState> {

	override fun newState(oldState: EditUserInfoViewState): EditUserInfoViewState {
		return oldState.copy(drawAllMaritalStatusData = DisposableValue(models))
	}
}
