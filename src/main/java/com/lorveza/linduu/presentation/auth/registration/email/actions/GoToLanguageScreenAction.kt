/*
 * Produces a registration email view state requesting navigation to the language screen.
 */
package com.lorveza.linduu.presentation.auth.registration.email.actions

import com.lorveza.linduu.presentation.auth.registration.email.RegistrationEmailViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToLanguageScreenAction :
    ViewStateAction<RegistrationEmailViewState> {
    /**
     * Only goToLanguageScreen changes, to a new DisposableValue(true), and the other fields come
     * from oldState.
     */
    override fun newState(oldState: RegistrationEmailViewState): RegistrationEmailViewState {
        return oldState.copy(goToLanguageScreen = DisposableValue(true))
    }
}
