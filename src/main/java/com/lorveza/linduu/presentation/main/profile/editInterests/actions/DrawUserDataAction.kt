/*
 * Action that puts the given user into the view state, with all other fields copied from the old
 * state.
 */
package com.lorveza.linduu.presentation.main.profile.editInterests.actions

import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.lorveza.linduu.presentation.main.profile.editInterests.EditInterestsViewState
import com.bravodex.mvvm.actions.ViewStateAction

class DrawUserDataAction(private val user: UserModel) : ViewStateAction<EditInterestsViewState> {
    override fun newState(oldState: EditInterestsViewState): EditInterestsViewState {
        // The user is stored directly, with no DisposableValue wrapper.
        return oldState.copy(drawUserData = user)
    }
}
