/*
 * Turns a list of available countries into a view-state update by storing it as drawData, so the
 * registration state carries the country list.
 */
package com.lorveza.linduu.presentation.auth.registration.complete.actions

import com.lorveza.linduu.domain.models.entities.user.AvailableCountriesModel
import com.lorveza.linduu.presentation.auth.registration.complete.RegistrationCompleteViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawCountriesDataAction(private val countries: List<AvailableCountriesModel>) : ViewStateAction<RegistrationCompleteViewState> {

    override fun newState(oldState: RegistrationCompleteViewState): RegistrationCompleteViewState {
        // Wraps the list exactly as given, empty or not, in a new DisposableValue. The copy leaves
        // every other field of oldState unchanged.
        return oldState.copy(drawData = DisposableValue(countries))
    }

}
