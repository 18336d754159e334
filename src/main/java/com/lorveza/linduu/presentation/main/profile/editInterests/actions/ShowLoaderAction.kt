/*
 * Action that turns the loader on; it takes no input and always sets true.
 */
package com.lorveza.linduu.presentation.main.profile.editInterests.actions

import com.lorveza.linduu.presentation.main.profile.editInterests.EditInterestsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction() : ViewStateAction<EditInterestsViewState> {
    override fun newState(oldState: EditInterestsViewState): EditInterestsViewState {
        // No action in this code ever sets false, and other fields carry over unchanged.
        return oldState.copy(showLoader = DisposableValue(true))
    }
}
