/*
 * Requests navigation to the interests category screen by setting a flag in the profile state.
 */
package com.lorveza.linduu.presentation.main.profile.myProfile.actions

import com.lorveza.linduu.presentation.main.profile.myProfile.MyProfileViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToInterestsCategoryScreenAction : ViewStateAction<MyProfileViewState> {
    override fun newState(oldState: MyProfileViewState): MyProfileViewState {
        // The wrapped true carries no payload; copy keeps other fields.
        return oldState.copy(goToInterestsCategoryScreen = DisposableValue(true))
    }
}
