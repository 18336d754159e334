/*
 * Records the ValidateUserNameResponseModel supplied at construction in the state's
 * validationNameResult field.
 */
package com.lorveza.linduu.presentation.auth.registration.username.actions

import com.lorveza.linduu.domain.models.responseModels.ValidateUserNameResponseModel
import com.lorveza.linduu.presentation.auth.registration.username.UserNameViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ValidateNameAction(
    private val validationNameResult: ValidateUserNameResponseModel
) : ViewStateAction<UserNameViewState> {
    /**
     * Applying the action twice yields two states that hold the same model instance in separate
     * DisposableValue wrappers; all other fields come over from oldState unchanged.
     */
    override fun newState(oldState: UserNameViewState): UserNameViewState {
        return oldState.copy(validationNameResult = DisposableValue(validationNameResult))
    }

}
