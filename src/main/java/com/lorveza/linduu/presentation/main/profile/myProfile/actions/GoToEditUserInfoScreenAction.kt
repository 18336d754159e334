/*
 * Requests navigation to the edit user info screen, carrying the given EditUserInfoModel in the
 * state.
 */
package com.lorveza.linduu.presentation.main.profile.myProfile.actions

import com.lorveza.linduu.domain.models.entities.user.EditUserInfoModel
import com.lorveza.linduu.presentation.main.profile.myProfile.MyProfileViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToEditUserInfoScreenAction(
    private val model: EditUserInfoModel
) : ViewStateAction<MyProfileViewState> {
    /**
     * goToEditUserInfoScreen gets the model in a new DisposableValue; copy keeps the rest of
     * oldState.
     */
    override fun newState(oldState: MyProfileViewState): MyProfileViewState {
        return oldState.copy(goToEditUserInfoScreen = DisposableValue(model))
    }
}
