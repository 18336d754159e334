/*
 * Copies the old EditUserInfoViewState, putting the given Throwable into showError inside a new
 * DisposableValue, while every other field keeps its previous value.
 */
package com.lorveza.linduu.presentation.main.profile.editUserInfo.actions

import com.lorveza.linduu.presentation.main.profile.editUserInfo.EditUserInfoViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val throwable: Throwable) : ViewStateAction<EditUserInfoViewState> {

    override fun newState(oldState: EditUserInfoViewState): EditUserInfoViewState {
        return oldState.copy(showError = DisposableValue(throwable))
    }
}
