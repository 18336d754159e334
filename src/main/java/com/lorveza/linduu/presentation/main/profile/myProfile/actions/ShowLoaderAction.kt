/*
 * Turns on the loader flag in the profile state.
 */
package com.lorveza.linduu.presentation.main.profile.myProfile.actions

import com.lorveza.linduu.presentation.main.profile.myProfile.MyProfileViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction : ViewStateAction<MyProfileViewState> {
    override fun newState(oldState: MyProfileViewState): MyProfileViewState {
        // It only ever sets true; nothing in this class clears the loader, and copy keeps the
        // other fields.
        return oldState.copy(showLoader = DisposableValue(true))
    }
}
