/*
 * Marks a shaking request as successful in the profile state.
 */
package com.lorveza.linduu.presentation.main.profile.myProfile.actions

import com.lorveza.linduu.presentation.main.profile.myProfile.MyProfileViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawShakingRequestSuccessAction : ViewStateAction<MyProfileViewState> {
    override fun newState(oldState: MyProfileViewState): MyProfileViewState {
        // A new DisposableValue(true) replaces shakingRequestSuccess each time, while copy keeps
        // the rest of oldState.
        return oldState.copy(shakingRequestSuccess = DisposableValue(true))
    }
}
