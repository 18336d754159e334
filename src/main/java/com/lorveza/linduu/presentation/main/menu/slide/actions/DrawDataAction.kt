/*
 * Puts a user into the slide menu state: newState copies the old state and replaces only its user
 * field, keeping any pending navigation request or error.
 */
package com.lorveza.linduu.presentation.main.menu.slide.actions

import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.lorveza.linduu.presentation.main.menu.slide.SlideMenuViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawDataAction(
    private val user: UserModel
) : ViewStateAction<SlideMenuViewState> {

    override fun newState(oldState: SlideMenuViewState): SlideMenuViewState = oldState.copy(
        user = DisposableValue(user)
    )

}
