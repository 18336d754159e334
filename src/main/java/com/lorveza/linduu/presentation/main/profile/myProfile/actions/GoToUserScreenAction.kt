/*
 * Requests navigation to a user screen, storing the given UserDataModel in the profile state.
 */
package com.lorveza.linduu.presentation.main.profile.myProfile.actions

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.presentation.main.profile.myProfile.MyProfileViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToUserScreenAction(
    private val model: UserDataModel
) : ViewStateAction<MyProfileViewState> {
    /**
     * Only goToUserScreen changes; the model goes in a new DisposableValue.
     */
    override fun newState(oldState: MyProfileViewState): MyProfileViewState {
        return oldState.copy(goToUserScreen = DisposableValue(model))
    }
}
