/*
 * Sets showLoader to a wrapped true in the next offers state. dismissLoader is left untouched, so
 * both can be set at once.
 */
package com.lorveza.linduu.presentation.main.offers.actions

import com.lorveza.linduu.presentation.main.offers.OffersViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction : ViewStateAction<OffersViewState> {

    override fun newState(oldState: OffersViewState): OffersViewState {
        return oldState.copy(showLoader = DisposableValue(true))
    }
}
