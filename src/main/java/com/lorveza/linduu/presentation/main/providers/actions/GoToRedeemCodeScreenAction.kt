/*
 * Copies the old providers state with goToRedeemCodeScreenState set to DisposableValue(true) and
 * leaves every other field as it was.
 */
package com.lorveza.linduu.presentation.main.providers.actions

import com.lorveza.linduu.presentation.main.providers.ProvidersViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToRedeemCodeScreenAction() : ViewStateAction<ProvidersViewState> {

    override fun newState(oldState: ProvidersViewState): ProvidersViewState =
        oldState.copy(goToRedeemCodeScreenState = DisposableValue(true))

}
