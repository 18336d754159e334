/*
 * Puts a user model into the screen state for drawing.
 */
package com.lorveza.linduu.presentation.main.profile.myProfile.actions

import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.lorveza.linduu.presentation.main.profile.myProfile.MyProfileViewState
import com.bravodex.mvvm.actions.ViewStateAction

class DrawDataAction(private val user: UserModel) : ViewStateAction<MyProfileViewState> {
    override fun newState(oldState: MyProfileViewState): MyProfileViewState {
        // Only drawData changes; the data class copy keeps every other field from oldState.
        return oldState.copy(drawData = user)
    }
}
