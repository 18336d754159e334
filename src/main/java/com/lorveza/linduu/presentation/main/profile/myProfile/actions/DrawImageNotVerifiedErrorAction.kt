/*
 * Flags an image verification error in the profile state.
 */
package com.lorveza.linduu.presentation.main.profile.myProfile.actions

import com.lorveza.linduu.presentation.main.profile.myProfile.MyProfileViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawImageNotVerifiedErrorAction : ViewStateAction<MyProfileViewState> {
    override fun newState(oldState: MyProfileViewState): MyProfileViewState {
        // Each call wraps true in a new DisposableValue; other fields carry over from oldState.
        return oldState.copy(imageNotVerifiedError = DisposableValue(true))
    }
}
