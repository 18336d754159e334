/*
 * Turns the fragment's back and completion requests into actions dispatched through BaseViewModel,
 * starting from a default RegistrationLocationViewState. The fragment's reflectState then reacts
 * to the resulting state by going back or navigating forward.
 */
package com.lorveza.linduu.presentation.auth.registration.location

import com.lorveza.linduu.domain.models.dataModels.UserRegistrationDataModel
import com.lorveza.linduu.presentation.auth.registration.location.actions.GoBackAction
import com.lorveza.linduu.presentation.auth.registration.location.actions.GoToRegistrationCompleteScreenAction
import com.bravodex.mvvm.viewModels.BaseViewModel

class RegistrationLocationViewModel : BaseViewModel<RegistrationLocationViewState>() {

    override fun getInitialState() = RegistrationLocationViewState()

    fun backButtonRequested() = dispatchAction(
        GoBackAction()
    )

    /**
     * The model passed here decides whether coordinates reach the completion screen; callers pass
     * null coordinates when no location is available.
     */
    fun completeScreenRequested(model: UserRegistrationDataModel) = dispatchAction(
        GoToRegistrationCompleteScreenAction(model)
    )
}
