/*
 * Reducer that puts a change-password response into the view state: newState copies oldState and
 * replaces only drawData with the model wrapped in a DisposableValue, so every other field keeps
 * its old value.
 */
package com.lorveza.linduu.presentation.main.changePassword.actions

import com.lorveza.linduu.domain.models.responseModels.ChangePasswordResponseModel
import com.lorveza.linduu.presentation.main.changePassword.ChangePasswordViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawDataAction(private val model: ChangePasswordResponseModel) :
	ViewStateAction<ChangePasswordViewState> {
    override fun newState(oldState: ChangePasswordViewState): ChangePasswordViewState =
        oldState.copy(drawData = DisposableValue(model))
}
