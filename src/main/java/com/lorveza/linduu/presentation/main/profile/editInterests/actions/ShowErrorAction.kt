/*
 * Action that records a failure in the view state, keeping every other field as it was.
 */
package com.lorveza.linduu.presentation.main.profile.editInterests.actions

import com.lorveza.linduu.presentation.main.profile.editInterests.EditInterestsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(
    private val throwable: Throwable
) : ViewStateAction<EditInterestsViewState> {
    override fun newState(oldState: EditInterestsViewState): EditInterestsViewState {
        // Each call wraps the throwable in a new DisposableValue.
        return oldState.copy(showError = DisposableValue(throwable))
    }
}
