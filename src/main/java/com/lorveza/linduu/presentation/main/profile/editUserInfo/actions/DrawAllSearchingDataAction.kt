/*
 * Builds the next EditUserInfoViewState by copying the old one and setting drawAllSearchingData to
 * a new DisposableValue holding the given list; all other fields keep their previous values.
 */
package com.lorveza.linduu.presentation.main.profile.editUserInfo.actions

import com.lorveza.linduu.domain.models.entities.user.SearchingModel
import com.lorveza.linduu.presentation.main.profile.editUserInfo.EditUserInfoViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawAllSearchingDataAction(private val models: List<SearchingModel>) : ViewStateAction<EditUserInfoViewState> {

	override fun newState(oldState: EditUserInfoViewState): EditUserInfoViewState {
		return oldState.copy(drawAllSearchingData = DisposableValue(models))
	}
}
