/*
 * Copies the old screen state and sets goToUserScreen to the given user model, so the state
 * carries the target of a move to that user's screen.
 */
package com.lorveza.linduu.presentation.main.nearMe.actions

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.presentation.main.nearMe.NearMeViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToUserScreenAction(
    private val model: UserDataModel
) : ViewStateAction<NearMeViewState> {
    override fun newState(oldState: NearMeViewState): NearMeViewState {
        return oldState.copy(
            goToUserScreen = DisposableValue(model)
        )
    }
}
