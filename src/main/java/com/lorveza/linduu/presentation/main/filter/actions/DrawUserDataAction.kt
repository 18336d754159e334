/*
 * Builds the next filter view state holding a user model to draw.
 */
package com.lorveza.linduu.presentation.main.filter.actions

import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.lorveza.linduu.presentation.main.filter.FilterViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawUserDataAction(private val user: UserModel) : ViewStateAction<FilterViewState> {
    override fun newState(oldState: FilterViewState): FilterViewState {
        // Copying keeps the old state's other fields, so an earlier error or loader value stays in
        // the new state.
        return oldState.copy(
                drawUserData = DisposableValue(user)
        )
    }
}
