/*
 * Requests the gift categories screen by copying the old state with goToGiftCategoriesScreen
 * holding the given GiftBundleDataModel in a new DisposableValue. Each call builds a new wrapper,
 * and the other fields carry over unchanged.
 */
package com.lorveza.linduu.presentation.main.visits.item.incomigVisits.actions

import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.presentation.main.visits.item.incomigVisits.IncomingVisitsViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToGiftCategoriesScreenAction(private val model: GiftBundleDataModel) : ViewStateAction<IncomingVisitsViewState> {
    override fun newState(oldState: IncomingVisitsViewState): IncomingVisitsViewState {
        return oldState.copy(goToGiftCategoriesScreen = DisposableValue(model))
    }
}
