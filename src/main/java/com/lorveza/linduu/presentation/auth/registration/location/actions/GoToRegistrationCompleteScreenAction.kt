/*
 * A reducer action that turns a finished registration model into the location screen's request to
 * open the completion screen.
 */
package com.lorveza.linduu.presentation.auth.registration.location.actions

import com.lorveza.linduu.domain.models.dataModels.UserRegistrationDataModel
import com.lorveza.linduu.presentation.auth.registration.location.RegistrationLocationViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToRegistrationCompleteScreenAction(
    private val model: UserRegistrationDataModel
) : ViewStateAction<RegistrationLocationViewState> {
    override fun newState(oldState: RegistrationLocationViewState): RegistrationLocationViewState {
        // The model captured at construction is wrapped anew on each call, so applying the same
        // action twice yields two distinct wrappers, while the other fields are copied unchanged.
        return oldState.copy(goToRegistrationCompleteScreen = DisposableValue(model))
    }
}
