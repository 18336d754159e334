/*
 * Copies the old providers state with goToOffersScreenState set to a DisposableValue that wraps
 * the chosen model, and leaves all other fields unchanged.
 */
package com.lorveza.linduu.presentation.main.providers.actions

import com.lorveza.linduu.domain.models.entities.user.ProvidersModel
import com.lorveza.linduu.presentation.main.providers.ProvidersViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToOffersScreenAction(
    private val model: ProvidersModel
) : ViewStateAction<ProvidersViewState> {

    override fun newState(oldState: ProvidersViewState): ProvidersViewState =
        oldState.copy(goToOffersScreenState = DisposableValue(model))

}
