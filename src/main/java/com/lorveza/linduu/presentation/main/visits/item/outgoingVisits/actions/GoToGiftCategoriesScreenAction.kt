/*
 * Produces the next outgoing-visits view state with goToGiftCategoriesScreen set to a
 * DisposableValue wrapping the given gift bundle model.
 */
package com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.actions

import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.OutgoingVisitsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToGiftCategoriesScreenAction(private val model: GiftBundleDataModel) : ViewStateAction<OutgoingVisitsViewState> {
    override fun newState(oldState: OutgoingVisitsViewState): OutgoingVisitsViewState {
        // oldState itself is left untouched; copy returns a new state object.
        return oldState.copy(goToGiftCategoriesScreen = DisposableValue(model))
    }
}
