/*
 * Stores a Throwable in showError of the profile state.
 */
package com.lorveza.linduu.presentation.main.profile.myProfile.actions

import com.lorveza.linduu.presentation.main.profile.myProfile.MyProfileViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(
    private val throwable: Throwable
) : ViewStateAction<MyProfileViewState> {
    override fun newState(oldState: MyProfileViewState): MyProfileViewState {
        // The throwable is passed to a new DisposableValue as given; every other field comes from
        // oldState.
        return oldState.copy(showError = DisposableValue(throwable))
    }
}
