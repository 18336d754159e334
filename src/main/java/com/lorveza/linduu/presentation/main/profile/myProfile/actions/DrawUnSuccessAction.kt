/*
 * Passes a failure message string to the profile screen through its state.
 */
package com.lorveza.linduu.presentation.main.profile.myProfile.actions

import com.lorveza.linduu.presentation.main.profile.myProfile.MyProfileViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawUnSuccessAction(private val message: String) : ViewStateAction<MyProfileViewState> {
    override fun newState(oldState: MyProfileViewState): MyProfileViewState {
        // The message is wrapped unchanged in a new DisposableValue; all other fields come from
        // oldState.
        return oldState.copy(unSuccess = DisposableValue(message))
    }
}
