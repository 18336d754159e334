/*
 * Copies the old providers state with showLoader set to DisposableValue(true) and keeps the rest
 * of the state as it was.
 */
package com.lorveza.linduu.presentation.main.providers.actions

import com.lorveza.linduu.presentation.main.providers.ProvidersViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction() : ViewStateAction<ProvidersViewState> {

    override fun newState(oldState: ProvidersViewState): ProvidersViewState =
        oldState.copy(showLoader = DisposableValue(true))

}
