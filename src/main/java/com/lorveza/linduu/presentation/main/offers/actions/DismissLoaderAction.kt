/*
 * Builds the next offers state with dismissLoader set to a wrapped true and copies every other
 * field unchanged from the previous state.
 */
package com.lorveza.linduu.presentation.main.offers.actions

import com.lorveza.linduu.presentation.main.offers.OffersViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DismissLoaderAction : ViewStateAction<OffersViewState> {

    override fun newState(oldState: OffersViewState): OffersViewState {
        return oldState.copy(dismissLoader = DisposableValue(true))
    }
}
