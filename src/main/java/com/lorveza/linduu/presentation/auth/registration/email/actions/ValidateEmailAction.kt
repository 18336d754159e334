/*
 * Carries an email validation response model, given at construction, into the registration email
 * view state for the screen to react to.
 */
package com.lorveza.linduu.presentation.auth.registration.email.actions

import com.lorveza.linduu.domain.models.responseModels.ValidateEmailResponseModel
import com.lorveza.linduu.presentation.auth.registration.email.RegistrationEmailViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ValidateEmailAction(
    private val validationEmailResult: ValidateEmailResponseModel
) :
    ViewStateAction<RegistrationEmailViewState> {
    /**
     * The response is not inspected here; it is wrapped as it is in a new DisposableValue under
     * validationEmailResult, and the other fields are kept.
     */
    override fun newState(oldState: RegistrationEmailViewState): RegistrationEmailViewState {
        return oldState.copy(validationEmailResult = DisposableValue(validationEmailResult))
    }
}
