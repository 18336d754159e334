/*
 * Puts the offers list given at construction into drawData of the next state. The other fields
 * carry over through copy, and an empty list is stored as given.
 */
package com.lorveza.linduu.presentation.main.offers.actions

import com.lorveza.linduu.domain.models.entities.user.OffersModel
import com.lorveza.linduu.presentation.main.offers.OffersViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawDataAction(private val models: List<OffersModel>) : ViewStateAction<OffersViewState> {

    override fun newState(oldState: OffersViewState): OffersViewState {
        return oldState.copy(
            drawData = DisposableValue(models)
        )
    }
}
