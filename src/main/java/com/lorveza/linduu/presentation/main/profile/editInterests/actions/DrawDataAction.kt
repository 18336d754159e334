/*
 * Action that builds a new view state holding the given interest list, with every other field
 * copied unchanged from the old state.
 */
package com.lorveza.linduu.presentation.main.profile.editInterests.actions

import com.lorveza.linduu.domain.models.entities.user.InterestItem
import com.lorveza.linduu.presentation.main.profile.editInterests.EditInterestsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawDataAction(private val models: List<InterestItem>) : ViewStateAction<EditInterestsViewState> {
    override fun newState(oldState: EditInterestsViewState): EditInterestsViewState {
        // Each call wraps the same list in a new DisposableValue.
        return oldState.copy(drawData = DisposableValue(models))
    }
}
